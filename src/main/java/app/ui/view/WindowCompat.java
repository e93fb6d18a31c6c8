/*
 * Sets whether a window's decor view fits the system windows. On Android R and later it uses the
 * platform Window call; on older releases it clears or sets the three layout flags on the decor
 * view's system UI visibility.
 */
package app.ui.view;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowCompat {

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Impl.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
            return;
        }
        View decor = window.getDecorView();
        // The flags are masked into or out of the current value rather than replacing it, so other
        // visibility bits are kept.
        int visibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(decorFitsSystemWindows
                ? visibility & ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                : visibility | (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
    }

    /**
     * Keeping the API 30 Window call in its own class means it is referenced only behind the
     * version check above.
     */
    public static final class Api30Impl {

        public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        }
    }
}
