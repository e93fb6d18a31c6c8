/*
 * A leanback VerticalGridView subclass with only the code and XML-inflation constructors, adding
 * no behavior of its own.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

public class CustomVerticalGridView extends VerticalGridView {

    public CustomVerticalGridView(Context context) {
        super(context);
    }

    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
