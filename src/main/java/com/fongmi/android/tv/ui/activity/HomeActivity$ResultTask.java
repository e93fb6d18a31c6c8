package com.fongmi.android.tv.ui.activity;

import bridge.SpiderJsBridge;

/** The end of the home screen's load: once the backup is restored, the screen shows content (0) or the failure (2). */
public class HomeActivity$ResultTask extends SpiderJsBridge {

    public final HomeActivity activity;
    public final boolean success;

    public HomeActivity$ResultTask(HomeActivity activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void onRestored() {
        activity.getBinding().content.progress.showState(success ? 0 : 2);
    }
}
