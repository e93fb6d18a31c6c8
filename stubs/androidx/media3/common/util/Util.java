// Stand-in for media3's Util: only its locale-independent format.
package androidx.media3.common.util;

import java.util.Locale;

public final class Util {

    public static String formatInvariant(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
