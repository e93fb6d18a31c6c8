/*
 * A RecyclerDialog over items that posts task 21 when shown and has no key.
 */
package dialog;

import android.content.Context;

import java.util.List;

public class MenuDialog extends RecyclerDialog {

    public MenuDialog(Context context, List<?> items) {
        super(context, 21, items, null);
    }
}
