/*
 * A leanback VerticalGridView subclass with only the code and XML-inflation constructors, adding
 * no behavior of its own.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

public class CustomLiveListView extends VerticalGridView {

    public CustomLiveListView(Context context) {
        super(context);
    }

    public CustomLiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
