/*
 * Checks ScreenReaderFocusable as a property object: its setter and getter act on a View, and its
 * comparison treats null like false. A last test shows that an unhandled key on the video screen's
 * decor view is taken by the decor view itself and brings the hidden player controls back.
 */
package app.ui.view;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ScreenReaderFocusableTest {

    private final ScreenReaderFocusable property = new ScreenReaderFocusable();

    @Test
    public void setValueReachesTheView() {
        View view = new View(App.instance);
        property.setValue(view, Boolean.TRUE);
        assertTrue(view.isScreenReaderFocusable());
        assertEquals(Boolean.TRUE, property.getValue(view));
        // A null value is not accepted, and setting it throws.
        assertThrows(NullPointerException.class, () -> property.setValue(view, null));
    }

    @Test
    public void valuesDifferTreatsNullAsFalse() {
        // Null equals false, so (null, false) do not differ while (true, null) do.
        assertFalse(property.valuesDiffer(null, false));
        assertTrue(property.valuesDiffer(true, null));
        assertFalse(property.valuesDiffer(true, true));
        assertTrue(property.valuesDiffer(false, true));
    }

    @Test
    public void unhandledKeyBringsThePlayerControlsUp() {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        View decor = video.getWindow().getDecorView();
        // The controls are hidden first so that the VISIBLE check below reflects the key's effect.
        video.binding.control.setVisibility(View.GONE);
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        // dispatchUnhandledKeyEvent is not public API and is called by reflection; it returns the
        // view that handled the key, here the decor view.
        assertSame(decor, ReflectionHelpers.callInstanceMethod(View.class, decor, "dispatchUnhandledKeyEvent", ClassParameter.from(KeyEvent.class, key)));
        assertEquals(View.VISIBLE, video.binding.control.getVisibility());
    }
}
