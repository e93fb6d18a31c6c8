/*
 * An EditText subclass with just the code and XML-inflation constructors; it adds nothing else.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomSearchView extends EditText {

    public CustomSearchView(Context context) {
        super(context);
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
