// Stand-in for the storage helper shipped in Glide's package: the TV folder under the storage root.
package com.bumptech.glide;

import android.os.Environment;

import java.io.File;

public class OoOoOo0O0o0oO0o0_2 {

    public static File OoOo0O0oOo0oO0Oo() {
        return new File(Environment.getExternalStorageDirectory(), "TV");
    }
}
