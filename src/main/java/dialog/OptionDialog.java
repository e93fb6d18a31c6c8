/*
 * A RecyclerDialog over items that posts task 23 when shown and uses key "selected_index".
 */
package dialog;

import android.content.Context;

import java.util.List;

public class OptionDialog extends RecyclerDialog {

    public OptionDialog(Context context, List<?> items) {
        super(context, 23, items, "selected_index");
    }
}
