package app.common;

import android.os.Build;

public final class Util {

    // Read at run time (not a compile-time constant), so the running platform's level applies.
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
