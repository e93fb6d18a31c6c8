/*
 * Checks that IgnoreTouchWebView runs its click listener but reports clicks and touches as not
 * handled, and that WindowCompat.setDecorFitsSystemWindows works both on the running SDK, through
 * the Window call, and with SDK_INT forced to Q, through system UI flags.
 */
package app.ui.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import app.ui.handler.IgnoreTouchWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WindowTest {

    @Test
    public void webViewHandlesButNeverConsumes() {
        IgnoreTouchWebView view = new IgnoreTouchWebView(Robolectric.setupActivity(Activity.class));
        boolean[] clicked = {false};
        view.setOnClickListener(v -> clicked[0] = true);
        // performClick returns false even though the listener ran, as the next assert shows.
        assertFalse(view.performClick());
        assertTrue(clicked[0]);
        long now = SystemClock.uptimeMillis();
        // A touch down is reported as unconsumed as well.
        assertFalse(view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    }

    @Test
    public void decorFitsOnWindow() {
        Window window = Robolectric.setupActivity(Activity.class).getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        assertFalse(window.decorFitsSystemWindows());
    }

    @Test
    public void decorFitsThroughFlagsBefore30() {
        Window window = Robolectric.setupActivity(Activity.class).getWindow();
        View decor = window.getDecorView();
        int layout = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Setting an unrelated low-profile flag first shows that the flag path keeps flags it does
        // not own.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to Q so that the flag path is taken; the finally block restores the
        // real value for other tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            // Passing false adds the three layout flags, and passing true removes exactly those,
            // leaving low profile.
            assertEquals(layout | View.SYSTEM_UI_FLAG_LOW_PROFILE, decor.getSystemUiVisibility());
            WindowCompat.setDecorFitsSystemWindows(window, true);
            assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, decor.getSystemUiVisibility());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
