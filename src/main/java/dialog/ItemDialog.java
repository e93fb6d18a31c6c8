/*
 * Builds a dialog whose single button is labelled with the item's string form. Its clicks go to a
 * ClickDispatcher given this ItemDialog, which exposes item and callback.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import app.ui.handler.ClickDispatcher;

/** Offers one item; picking it hands it to the callback. */
public class ItemDialog<T> {

    public final Dialog dialog;
    public final T item;
    public final Callback<T> callback;

    public ItemDialog(Context context, T item, Callback<T> callback) {
        this.item = item;
        this.callback = callback;
        Button pick = Dialogs.button(context, new ClickDispatcher(this, 7));
        // String.valueOf makes a null item show as "null" instead of throwing.
        pick.setText(String.valueOf(item));
        dialog = Dialogs.create(context, pick);
    }

    public interface Callback<T> {

        void onItemSelected(T item);
    }
}
