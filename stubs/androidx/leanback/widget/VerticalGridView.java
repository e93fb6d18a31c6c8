// Stand-in for Leanback's VerticalGridView.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalGridView extends RecyclerView {

    public VerticalGridView(Context context) {
        super(context);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only scrolls here, while Leanback's also makes the position the selected one.
     */
    public void setSelectedPosition(int position) {
        scrollToPosition(position);
    }
}
