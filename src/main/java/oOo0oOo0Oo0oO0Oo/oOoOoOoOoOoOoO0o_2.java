package oOo0oOo0Oo0oO0Oo;

import app.player.util.PlayerUtilKt;

public final class oOoOoOoOoOoOoO0o_2 {

    public static void oOo0oO0o0O0O0Oo0(boolean expression, String template, long p1) {
        if (!expression) throw new IllegalArgumentException(PlayerUtilKt.formatLenient(template, p1));
    }
}
