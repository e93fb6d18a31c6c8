// Stand-in for AndroidX's RecyclerView: a ViewGroup that lays each child over its whole box.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {

    private Adapter adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, r - l, b - t);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    // The holder's adapter position here: the row of its view, -1 when it is not a row of this list.
    public int oOoO0oOoOoOoO0oO(ViewHolder holder) {
        return indexOfChild(holder.itemView);
    }

    public abstract static class Adapter {
    }

    public abstract static class ViewHolder {

        public final View itemView;
        public Adapter OoOo0O0oOo0Oo0o0;
        public RecyclerView OoOo0Oo0oO0O0oOo;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
