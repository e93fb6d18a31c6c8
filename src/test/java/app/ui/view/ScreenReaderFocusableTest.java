package app.ui.view;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;

import com.fongmi.android.tv.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenReaderFocusableTest {

    private final ScreenReaderFocusable property = new ScreenReaderFocusable();

    @Test
    public void setValueReachesTheView() {
        View view = new View(App.instance);
        property.setValue(view, Boolean.TRUE);
        assertTrue(view.isScreenReaderFocusable());
        assertEquals(Boolean.TRUE, property.getValue(view));
        assertThrows(NullPointerException.class, () -> property.setValue(view, null));
    }

    @Test
    public void valuesDifferTreatsNullAsFalse() {
        assertFalse(property.valuesDiffer(null, false));
        assertTrue(property.valuesDiffer(true, null));
        assertFalse(property.valuesDiffer(true, true));
        assertTrue(property.valuesDiffer(false, true));
    }

    @Test
    public void unhandledKeyGoesToTheOwner() {
        View view = new View(App.instance);
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        assertTrue(new UnhandledKeyListener(() -> true).onUnhandledKeyEvent(view, key));
        assertFalse(new UnhandledKeyListener(() -> false).onUnhandledKeyEvent(view, key));
    }
}
