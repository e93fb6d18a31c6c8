/*
 * Keeps a list of strings shown as text rows in its view group. The items list changes first, then
 * a notify call brings the rows in line. Inserted ranges get new rows through the inherited
 * addRows, and changed ranges have their text set again.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

/** The recent search keywords, newest first. */
public class RecordAdapter extends TextAdapter<String> {

    public final Observable observable = new Observable();
    public final Listener listener;

    public RecordAdapter(ViewGroup view, Listener listener) {
        super(view);
        this.listener = listener;
    }

    public int getCount() {
        return items.size();
    }

    public void notifyRangeChanged(int start, int count) {
        // Each index in the range needs both an item and an existing TextView child at that
        // position.
        for (int i = start; i < start + count; i++) ((TextView) view.getChildAt(i)).setText(items.get(i));
    }

    public void notifyRemoved(int position) {
        // Only the row is dropped here; the items list is left untouched.
        view.removeViewAt(position);
    }

    public class Observable {

        public void notifyInserted(int start, int count) {
            addRows(start, count);
        }
    }

    public interface Listener {

        void onCountChanged(int count);
    }
}
