/*
 * Reads the url and timeout extras into a LiveConfig, keeping an empty config when there is no
 * url. It shows an IjkVideoView only when the live player is the ijk one, and hands the players to
 * a posted task on destroy.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fongmi.android.tv.App;

import app.player.util.PlayerUtilKt;
import app.task.IndexedTask;
import bean.LiveConfig;
import live.LiveItem;
import player.Players;
import tv.danmaku.ijk.media.player.ui.IjkVideoView;

/** The live screen: started with its source's config (extras "url" and "timeout"), it plays on the live player. */
public class LiveActivity extends Activity {

    public LiveItem currentItem;
    public Players players = new Players(PlayerUtilKt.getLivePlayer());
    private LiveConfig config = new LiveConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When url is given without timeout, the timeout defaults to 15000; without url, the empty
        // default config stays.
        if (intent.hasExtra("url")) config = new LiveConfig(intent.getStringExtra("url"), intent.getIntExtra("timeout", 15000));
        if (players.isIjk()) setContentView(players.ijk = new IjkVideoView(this));
    }

    // Shows the current item again.
    public void refreshCurrent() {
        // currentItem must be set first, or this throws.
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
