/*
 * A RecyclerDialog over ListItem rows that posts task 25 when shown and uses the "selected_index"
 * key.
 */
package dialog;

import android.content.Context;

import java.util.List;

import bean.ListItem;

public class SelectDialog extends RecyclerDialog {

    public SelectDialog(Context context, List<ListItem> items) {
        super(context, 25, items, "selected_index");
    }
}
