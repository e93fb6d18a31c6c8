/*
 * Builds a dialog holding one CustomEditText and one button. The button's clicks go to a
 * ClickDispatcher given this EditDialog, which can reach the public binding and callback fields.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import com.fongmi.android.tv.ui.custom.CustomEditText;

import app.ui.handler.ClickDispatcher;

public class EditDialog {

    public final Dialog dialog;
    public final Binding binding;
    /**
     * Kept for the click handling; the constructor stores it but never calls it.
     */
    public final Callback callback;

    public EditDialog(Context context, Callback callback) {
        this.callback = callback;
        binding = new Binding(new CustomEditText(context));
        // The binding is filled first so the dialog shows the same CustomEditText that
        // binding.input exposes.
        dialog = Dialogs.create(context, binding.input, Dialogs.button(context, new ClickDispatcher(this, 5)));
    }

    public static class Binding {

        public final CustomEditText input;

        Binding(CustomEditText input) {
            this.input = input;
        }
    }

    public interface Callback {

        void onInput(String text);
    }
}
