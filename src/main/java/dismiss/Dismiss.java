package dismiss;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dialog.Dialogs;

/** A file chooser shown in a dialog: a row per file of its folder, picked for its listener. */
public class Dismiss {

    public final Dialog dialog;

    public Dismiss(Context context, File folder, DismissListener listener) {
        File[] files = folder.listFiles();
        List<File> list = files == null ? new ArrayList<>() : Arrays.asList(files);
        list.sort(null);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        Dialogs.rows(column, list, position -> listener.onFileChosen(list.get(position)));
        dialog = Dialogs.create(context, column);
    }

    public interface DismissListener {

        void onFileChosen(File file);
    }
}
