/*
 * A RecyclerDialog over items that posts task 20 when shown and has no key.
 */
package dialog;

import android.content.Context;

import java.util.List;

public class ListDialog extends RecyclerDialog {

    public ListDialog(Context context, List<?> items) {
        super(context, 20, items, null);
    }
}
