/*
 * Builds a dialog holding a plain EditText and one button. The button's clicks go to a
 * ClickDispatcher given this TextInputDialog, which can read binding.text and call the callback.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import app.ui.handler.ClickDispatcher;

public class TextInputDialog {

    public final Dialog dialog;
    public final Binding binding;
    /**
     * Stored for the click handling; the constructor never calls it.
     */
    public final Callback callback;

    public TextInputDialog(Context context, Callback callback) {
        this.callback = callback;
        binding = new Binding(new EditText(context));
        // The binding is filled first so the dialog shows the same EditText that binding.text
        // exposes.
        dialog = Dialogs.create(context, binding.text, Dialogs.button(context, new ClickDispatcher(this, 8)));
    }

    public static class Binding {

        public final EditText text;

        Binding(EditText text) {
            this.text = text;
        }
    }

    public interface Callback {

        void onTextEntered(String text);
    }
}
