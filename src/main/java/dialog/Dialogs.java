package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.function.IntConsumer;

import settings.Prefs;

/** Builds the plain dialogs: their views in a column, and the rows of their lists. */
public final class Dialogs {

    static Button button(Context context, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(android.R.string.ok);
        button.setOnClickListener(listener);
        return button;
    }

    public static Dialog create(Context context, View... views) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        for (View view : views) root.addView(view);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(root);
        return dialog;
    }

    /** Adds a line of text per item to the list; a click on a line hands its position to pick. */
    public static void rows(ViewGroup list, List<?> items, IntConsumer pick) {
        for (int i = 0; i < items.size(); i++) {
            int position = i;
            TextView row = new TextView(list.getContext());
            row.setText(String.valueOf(items.get(i)));
            row.setFocusable(true);
            row.setOnClickListener(view -> pick.accept(position));
            list.addView(row);
        }
    }

    /** Picking a row stores its position under key, when the dialog has one, and closes the dialog. */
    static IntConsumer choose(Dialog dialog, String key) {
        return position -> {
            if (key != null) Prefs.putInt(key, position);
            dialog.dismiss();
        };
    }
}
