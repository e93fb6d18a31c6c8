package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomMic extends ImageView {

    public CustomMic(Context context) {
        super(context);
    }

    public CustomMic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The mic is activated, listening for voice input, only once the record permission is granted.
    public static void onPermissionResult(CustomMic mic, boolean granted) {
        mic.setActivated(granted);
    }
}
