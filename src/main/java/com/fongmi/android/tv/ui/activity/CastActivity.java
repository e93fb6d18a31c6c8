/*
 * The cast player screen builds its control views into a Binding, wires the subtitle size and
 * speed controls to dispatchers, and registers itself with the engine's session and segment queue
 * when an engine exists. A track passed as the JSON extra "track" starts playing at once. After
 * that, player callbacks flow back here: the target and details set the title, the value fills the
 * first label, the state fills the second, the queue size fills the third, and progress drives the
 * seek bar. On destroy the seek view's MediaPlayer is released and the players go to a posted
 * task.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baitang.R;
import com.fongmi.android.tv.App;

import java.util.List;

import app.dispatch.ActionDispatcher;
import app.dispatch.SegmentQueue;
import app.player.util.PlayerUtilKt;
import app.ui.binding.PlayerControlBinding;
import app.task.IndexedTask;
import app.ui.view.CallbackDispatcher;
import bean.TrackInfo;
import controller.Controller;
import controller.ErrorInfo;
import controller.PlayerTarget;
import controller.ProgressInfo;
import controller.StateInfo;
import notice.Notify;
import playback.Session;
import player.Players;
import source.Source;

public class CastActivity extends Activity implements Controller.PlayerCallback, Session.Listener, SegmentQueue.Collector {

    public Binding binding;
    /**
     * Created with the instance, before any view exists.
     */
    public Players players = new Players(PlayerUtilKt.getPlayer());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast);
        binding = new Binding(new PlayerControlBinding(findViewById(R.id.control), findViewById(R.id.text1), findViewById(R.id.text2),
                findViewById(R.id.text3), findViewById(R.id.text4), findViewById(R.id.text5), findViewById(R.id.seek),
                findViewById(R.id.speed), findViewById(R.id.subtitle_size), findViewById(R.id.text6)), findViewById(R.id.subtitle));
        // The stored size is both shown on its control and applied to the subtitle text, so the
        // two start out equal.
        int size = PlayerUtilKt.getSubtitleSize();
        binding.control.subtitleSizeView.setText(String.valueOf(size));
        binding.control.subtitleSizeView.setCallback(new CallbackDispatcher(this, 0));
        applySubtitleSize(size);
        binding.control.speedView.setListener(new ActionDispatcher(this, 0));
        // The speed label shows whatever setSpeed returns when given the current speed.
        binding.control.speedView.setText(players.setSpeed(players.getSpeed()));
        binding.control.seekView.player = new MediaPlayer();
        // Without an engine there is no session or queue to join, so the session and queue
        // callbacks never reach this screen.
        if (players.engine != null) {
            players.engine.panel.session.listeners.add(this);
            players.engine.queue = new SegmentQueue(this);
        }
        // Without this extra, nothing starts playing here.
        String track = getIntent().getStringExtra("track");
        if (track != null) players.start(App.instance.gson.fromJson(track, TrackInfo.class), false);
    }

    // Sets the subtitle text size in sp.
    public void applySubtitleSize(int size) {
        // The one-argument setTextSize takes scaled pixels.
        binding.subtitle.setTextSize(size);
    }

    public static class Binding {

        public final PlayerControlBinding control;
        public final TextView subtitle;

        Binding(PlayerControlBinding control, TextView subtitle) {
            this.control = control;
            this.subtitle = subtitle;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MediaPlayer created in onCreate belongs to this screen, so it is released here.
        binding.control.seekView.player.release();
        App.post(new IndexedTask(players, 10));
    }

    @Override
    public void onTargetChanged(PlayerTarget target) {
        onDetailsChanged(target.name);
    }

    @Override
    public void onError(ErrorInfo error) {
        Notify.show(error.message);
    }

    @Override
    public void onStateChanged(StateInfo state) {
        onStateChanged(state.state);
    }

    @Override
    public void onProgress(ProgressInfo progress) {
        SeekBar bar = binding.control.seekView.bar;
        // The max is set before the progress so that the new position is not clamped to the old
        // maximum.
        bar.setMax(progress.duration);
        bar.setProgress(progress.position);
    }

    /** The title names what plays. */
    @Override
    public void onDetailsChanged(Object details) {
        setTitle(String.valueOf(details));
    }

    /** The first label shows the item's number in the queue. */
    @Override
    public void onValueChanged(int value) {
        // value is zero-based, so the first item reads as 1.
        binding.control.text1.setText(String.valueOf(value + 1));
    }

    /** Another item starts from its beginning. */
    @Override
    public void onTransition(int previous, int current) {
        binding.control.seekView.bar.setProgress(0);
    }

    /** The second label shows the player's state. */
    @Override
    public void onStateChanged(int state) {
        // state indexes the player_state string array directly, so it must lie within the array's
        // length.
        binding.control.text2.setText(getResources().getStringArray(R.array.player_state)[state]);
    }

    /** A change of state brings the controls up. */
    @Override
    public void onEvents(Session.Events events) {
        // Only flag 4 is acted on; this shows the controls but never hides them.
        if (events.flags.contains(4)) binding.control.root.setVisibility(View.VISIBLE);
    }

    /** The third label shows how many items are queued. */
    @Override
    public void updateQueue(List<?> queue, Source.SegmentId readingId) {
        binding.control.text3.setText(String.valueOf(queue.size()));
    }
}
