package app.ui;

import com.fongmi.android.tv.ui.activity.VideoActivity;

/** Receives the episodes loaded for a VideoActivity. */
public class VideoCallback {

    public final VideoActivity activity;

    public VideoCallback(VideoActivity activity) {
        this.activity = activity;
    }
}
