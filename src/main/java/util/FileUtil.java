package util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The app's storage helpers: the TV folder under the storage root, a file copy. */
public class FileUtil {

    public static File getRoot() {
        return new File(Environment.getExternalStorageDirectory(), "TV");
    }

    // Copies src over dst, making dst's folder first.
    public static void copy(File src, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
