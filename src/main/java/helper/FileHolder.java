package helper;

import com.google.android.material.bottomsheet.oOo0oOo0Oo0oO0Oo_2;

import bean.PathInfo;
import dismiss.Dismiss;

/** Picks a file for its listener, through a chooser and/or a bottom sheet. */
public class FileHolder {

    public final Listener listener;
    public Dismiss chooser;
    public oOo0oOo0Oo0oO0Oo_2 sheet;

    public FileHolder(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

        void onSelected(PathInfo path);
    }
}
