/*
 * Keeps items and the view group's children index-aligned: item i is shown by child i.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Shows each item as a line of text in its list view. */
public class TextAdapter<T> {

    public final List<T> items = new ArrayList<>();
    public final ViewGroup view;

    public TextAdapter(ViewGroup view) {
        this.view = view;
    }

    public void addAll(List<T> list) {
        items.addAll(list);
        // The new rows cover the appended tail. For example, 3 items plus 2 added gives start 3
        // and count 2.
        addRows(items.size() - list.size(), list.size());
    }

    public void setItems(List<T> list) {
        items.clear();
        view.removeAllViews();
        addAll(list);
    }

    void addRows(int start, int count) {
        for (int i = start; i < start + count; i++) {
            TextView row = new TextView(view.getContext());
            row.setText(String.valueOf(items.get(i)));
            // Inserting at i keeps the row order equal to the item order.
            view.addView(row, i);
        }
    }
}
