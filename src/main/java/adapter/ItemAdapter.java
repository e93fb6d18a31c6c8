package adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The items of the video screen's list, each columnSize wide. */
public class ItemAdapter extends RecyclerView.Adapter {

    public final List<Object> items = new ArrayList<>();
    public int columnSize;

    public int getItemCount() {
        return items.size();
    }

    /** Becomes list's adapter; the rows of a changed range show their items again, columnSize wide. */
    public void attach(RecyclerView list) {
        list.setAdapter(this);
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                for (int i = start; i < start + count; i++) {
                    while (list.getChildCount() <= i) list.addView(new TextView(list.getContext()));
                    TextView row = (TextView) list.getChildAt(i);
                    row.setText(String.valueOf(items.get(i)));
                    row.setLayoutParams(new ViewGroup.LayoutParams(columnSize, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        });
    }
}
