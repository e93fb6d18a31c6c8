/*
 * Keeps the video activity and one overlay view. hide uses GONE, so the view takes no layout
 * space.
 */
package helper;

import android.view.View;

import com.fongmi.android.tv.ui.activity.VideoActivity;

/** An overlay on the video screen. */
public class VideoHolder {

    public final VideoActivity activity;
    private final View view;

    public VideoHolder(VideoActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }
}
