package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baitang.R;

/** Shows its content, a loading progress bar or an error text, one at a time. */
public class ProgressLayout extends FrameLayout {

    public final ProgressBar loading;
    public final TextView error;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(loading = new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(error = new TextView(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        error.setText(R.string.load_error);
        showState(0);
    }

    /** 0 shows the content (the other children), 1 the progress bar, 2 the error text; the rest are hidden. */
    public void showState(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int shownIn = child == loading ? 1 : child == error ? 2 : 0;
            child.setVisibility(shownIn == state ? VISIBLE : GONE);
        }
    }
}
