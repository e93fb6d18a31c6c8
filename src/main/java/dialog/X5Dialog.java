/*
 * Holds the dialog and its single confirm button. As a Download.Callback, it turns each download
 * report into a change on that button, or closes the dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import java.io.File;

import app.ui.handler.ClickDispatcher;
import download.Download;

/** Downloads the X5 web core: its confirm button starts the download and shows its progress. */
public class X5Dialog implements Download.Callback {

    public final Dialog dialog;
    public final Binding binding;
    /**
     * Only error clears it in this class, which lets a later click start the download again.
     */
    public boolean downloading;

    public X5Dialog(Context context) {
        binding = new Binding(Dialogs.button(context, new ClickDispatcher(this, 9)));
        dialog = Dialogs.create(context, binding.confirm);
    }

    @Override
    public void progress(int percent) {
        // The button text is the progress itself: a report of 42 shows "42%".
        binding.confirm.setText(percent + "%");
    }

    @Override
    public void success(File file) {
        dialog.dismiss();
    }

    @Override
    public void error(String message) {
        binding.confirm.setText(message);
        // Enabling the button allows a retry, and the error text stays on it until the next
        // progress report.
        binding.confirm.setEnabled(true);
        downloading = false;
    }

    public static class Binding {

        public final Button confirm;

        Binding(Button confirm) {
            this.confirm = confirm;
        }
    }
}
