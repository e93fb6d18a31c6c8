package com.fongmi.android.tv.ui.activity;

import android.app.Activity;

import com.fongmi.android.tv.App;

import app.player.util.PlayerUtilKt;
import app.task.IndexedTask;
import bean.LiveConfig;
import live.LiveItem;
import player.Players;

public class LiveActivity extends Activity {

    public LiveItem currentItem;
    public Players players = new Players(PlayerUtilKt.getLivePlayer());
    private final LiveConfig config = new LiveConfig();

    // Shows the current item again.
    public void refreshCurrent() {
        setTitle(currentItem.getKey());
    }

    public LiveConfig getConfig() {
        return config;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.post(new IndexedTask(players, 10));
    }
}
