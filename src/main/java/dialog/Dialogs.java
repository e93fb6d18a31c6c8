package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/** Builds the plain dialogs: their views in a column. */
final class Dialogs {

    static Button button(Context context, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(android.R.string.ok);
        button.setOnClickListener(listener);
        return button;
    }

    static Dialog create(Context context, View... views) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        for (View view : views) root.addView(view);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(root);
        return dialog;
    }
}
