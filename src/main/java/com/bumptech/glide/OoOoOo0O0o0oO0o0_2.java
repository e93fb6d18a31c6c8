// The app's storage helpers: the TV folder under the storage root, a file copy, the framework check.
package com.bumptech.glide;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class OoOoOo0O0o0oO0o0_2 {

    public static File OoOo0O0oOo0oO0Oo() {
        return new File(Environment.getExternalStorageDirectory(), "TV");
    }

    // Copies src over dst, making dst's folder first.
    public static void OoOoO0O0o0oOoO0O(File src, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    // Whether the Android framework runs here: it has a main looper.
    public static boolean OoOoOo0o0OoO0oOo() {
        return Looper.getMainLooper() != null;
    }
}
