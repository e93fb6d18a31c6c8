package OoO0oOoO0OoOoOoO;

import java.util.Locale;

public final class oOoO0oO0oOo0o0o0 {

    public static String OoOo0oOoO0Oo0Oo0(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
