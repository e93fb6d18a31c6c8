/*
 * Keeps a Callback exposing onConfirm and a dialog from Dialogs.create holding one OK button. The
 * button's clicks go to a ClickDispatcher built from this object and a fixed number.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import app.ui.handler.ClickDispatcher;

public class ConfirmDialog {

    public final Dialog dialog;
    public final Callback callback;

    public ConfirmDialog(Context context, Callback callback) {
        this.callback = callback;
        dialog = Dialogs.create(context, Dialogs.button(context, new ClickDispatcher(this, 6)));
    }

    public interface Callback {

        void onConfirm();
    }
}
