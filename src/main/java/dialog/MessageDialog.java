/*
 * Builds a dialog showing message in a plain TextView above one button, whose clicks go to a
 * ClickDispatcher given this MessageDialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.ui.handler.ClickDispatcher;

public class MessageDialog {

    public final Dialog dialog;

    public MessageDialog(Context context, CharSequence message) {
        TextView text = new TextView(context);
        text.setText(message);
        dialog = Dialogs.create(context, text, Dialogs.button(context, new ClickDispatcher(this, 4)));
    }
}
