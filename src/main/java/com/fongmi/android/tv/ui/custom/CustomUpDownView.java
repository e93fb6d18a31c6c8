/*
 * A TextView that turns a D-pad down press into one callback and consumes the press.
 * Callback.refreshSpanCount gets it if a Callback is set, otherwise UpDownListener.onZoomOut if a
 * listener is set. Other keys, and a down press with neither set, get TextView's normal handling.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

public class CustomUpDownView extends TextView {

    private Callback callback;
    private UpDownListener listener;

    public CustomUpDownView(Context context) {
        super(context);
    }

    public CustomUpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setListener(UpDownListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && callback != null) {
            callback.refreshSpanCount();
            return true;
        }
        // This is reached only when no Callback is set, so with both set the listener never hears
        // down presses.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && listener != null) {
            listener.onZoomOut();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // The down press on the label.
    public interface Callback {

        void refreshSpanCount();
    }

    // The down press on the speed label.
    public interface UpDownListener {

        void onZoomOut();
    }
}
