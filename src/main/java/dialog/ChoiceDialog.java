/*
 * A RecyclerDialog built from the given items, a fixed number and the key current_index.
 */
package dialog;

import android.content.Context;

import java.util.List;

public class ChoiceDialog extends RecyclerDialog {

    public ChoiceDialog(Context context, List<?> items) {
        super(context, 24, items, "current_index");
    }
}
