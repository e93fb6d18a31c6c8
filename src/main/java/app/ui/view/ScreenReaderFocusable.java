/*
 * Exposes a view's screen-reader-focusable flag as a Boolean tagged property, reading and writing
 * it through the API 28 helper calls.
 */
package app.ui.view;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.baitang.R;

public final class ScreenReaderFocusable extends ViewHelper.TaggedProperty {
    public ScreenReaderFocusable() {
        super(R.id.tag_screen_reader_focusable, Boolean.class, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED, Build.VERSION_CODES.P);
    }

    @Override
    public Object getValue(View view) {
        return ViewHelper.Api28Calls.isScreenReaderFocusable(view);
    }

    @Override
    public void setValue(View view, Object value) {
        ViewHelper.Api28Calls.setScreenReaderFocusable(view, (Boolean) value);
    }

    /**
     * Reports a change only when booleansEqual finds the two Boolean values unequal.
     */
    @Override
    public boolean valuesDiffer(Object oldValue, Object newValue) {
        return !booleansEqual((Boolean) oldValue, (Boolean) newValue);
    }
}
