/*
 * A TextView subclass with the two standard constructors and a nested Listener interface that
 * declares no methods.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTitleView extends TextView {

    public CustomTitleView(Context context) {
        super(context);
    }

    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface Listener {
    }
}
