package loader;

import android.content.Context;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** A step that needs a Context; id 1 is the profile installer's delayed write, run off the main thread. */
public class ContextTask implements Runnable {

    private final Context context;
    private final int id;

    public ContextTask(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 1) writeProfile();
    }

    // Records the app install the startup profile was written for, so it is written once per update.
    private void writeProfile() {
        File file = new File(context.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeLong(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
        } catch (Exception ignored) {
        }
    }
}
