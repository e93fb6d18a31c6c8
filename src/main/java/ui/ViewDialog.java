package ui;

import android.app.Dialog;
import android.view.View;

import com.fongmi.android.tv.App;

/** A dialog on the current activity that shows one view; not shown until its owner shows it. */
public class ViewDialog {

    public final Dialog dialog;

    public ViewDialog(View view) {
        dialog = new Dialog(App.instance.activity);
        dialog.setContentView(view);
    }
}
