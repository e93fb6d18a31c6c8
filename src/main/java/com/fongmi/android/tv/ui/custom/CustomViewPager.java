/*
 * A FrameLayout subclass that only forwards the two standard constructors; it adds no behavior,
 * paging or otherwise.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomViewPager extends FrameLayout {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
