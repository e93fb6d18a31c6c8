// Stand-in for AndroidX's RecyclerView: a ViewGroup that lays each child over its whole box.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    private Adapter adapter;
    public int scrollPosition;
    private boolean computingLayout;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        computingLayout = true;
        try {
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, r - l, b - t);
        } finally {
            computingLayout = false;
        }
    }

    // True only inside a layout pass.
    public boolean isComputingLayout() {
        return computingLayout;
    }

    public void scrollToPosition(int position) {
        scrollPosition = position;
        // The position is taken as a child index, and with no child there only the number is kept,
        // where AndroidX hands it to the layout manager.
        View child = getChildAt(position);
        if (child != null) scrollTo(0, child.getTop());
    }

    public abstract static class Adapter {

        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // Takes null and duplicates, where AndroidX throws on both; observers are told in the
            // order added, while AndroidX goes from last to first.
            observers.add(observer);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : observers) observer.onItemRangeChanged(positionStart, itemCount);
        }
    }

    public abstract static class AdapterDataObserver {

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    // The holder's adapter position here: the row of its view, -1 when it is not a row of this list.
    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return indexOfChild(holder.itemView);
    }

    public abstract static class ViewHolder {

        public final View itemView;
        public Adapter bindingAdapter;
        public RecyclerView ownerRecyclerView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
