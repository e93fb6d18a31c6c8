// Stand-in for ijkplayer's IjkVideoView: a plain FrameLayout, no native player.
package tv.danmaku.ijk.media.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.MediaSource;

public class IjkVideoView extends FrameLayout {

    public MediaSource source;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the source to play (no native player here). */
    public void setMediaSource(MediaSource source) {
        this.source = source;
    }
}
