/*
 * A FrameLayout that holds one SeekBar and, on refresh, copies a MediaPlayer's duration and
 * position into it. The instance initializer adds the bar, so both constructors get it.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class CustomSeekView extends FrameLayout {

    public final SeekBar bar = new SeekBar(getContext());
    public MediaPlayer player;

    {
        addView(bar);
    }

    public CustomSeekView(Context context) {
        super(context);
    }

    public CustomSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Re-reads the player's position and duration into the bar.
    public void refresh() {
        // Max is set before progress because SeekBar clamps progress to max, so a 90000 ms
        // position under an old max of 100 would stick at 100. player must be set first, or this
        // throws.
        bar.setMax(player.getDuration());
        bar.setProgress(player.getCurrentPosition());
    }
}
