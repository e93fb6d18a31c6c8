package helper;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.dispatch.ActionDispatcher;
import bean.PathInfo;
import dismiss.Dismiss;

/** Picks a file for its listener, through a chooser and/or a bottom sheet. */
public class FileHolder {

    public final Listener listener;
    public Dismiss chooser;
    public BottomSheetDialog sheet;

    public FileHolder(Listener listener) {
        this.listener = listener;
    }

    /** Opens the chooser on the files of folder. */
    public void show(Context context, File folder) {
        chooser = new Dismiss(context, folder, new ActionDispatcher(this, 0));
        chooser.dialog.show();
    }

    public interface Listener {

        void onSelected(PathInfo path);
    }
}
