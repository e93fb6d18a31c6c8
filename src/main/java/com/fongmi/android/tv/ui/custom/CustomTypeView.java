/*
 * A TextView subclass with the two standard constructors and two public boolean flags, consumed
 * and busy, both false until other code sets them.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTypeView extends TextView {

    public boolean consumed;
    public boolean busy;

    public CustomTypeView(Context context) {
        super(context);
    }

    public CustomTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
