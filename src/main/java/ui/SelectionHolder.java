package ui;

import android.widget.AdapterView;

/** A list and the position to select in it. */
public class SelectionHolder {

    public final AdapterView<?> view;

    public final int position;

    public SelectionHolder(AdapterView<?> view, int position) {
        this.view = view;
        this.position = position;
    }
}
