package com.fongmi.android.tv.ui.activity;

import android.app.Activity;

import live.LiveItem;

public class LiveActivity extends Activity {

    public LiveItem currentItem;

    // Shows the current item again.
    public void refreshCurrent() {
        setTitle(currentItem.getKey());
    }
}
