package dismiss;

import android.app.Dialog;

import java.io.File;

/** A file chooser shown in a dialog. */
public class Dismiss {

    public final Dialog dialog;

    public Dismiss(Dialog dialog) {
        this.dialog = dialog;
    }

    public interface DismissListener {

        void onFileChosen(File file);
    }
}
