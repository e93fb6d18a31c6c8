package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baitang.R;
import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.BiFunction;

import adapter.ItemAdapter;
import bean.GridItem;
import bean.ListItem;
import bean.PlayerEvent;
import bean.TrackInfo;
import app.adapter.TextAdapter;
import app.player.util.PlayerUtilKt;
import app.task.DispatchRunnable;
import app.task.IndexedTask;
import app.ui.view.CallbackDispatcher;
import app.ui.view.UnhandledKeyListener;
import app.ui.view.ViewHelper;
import callback.Receiver;
import callback.StartRelay;
import callback.StopRelay;
import dialog.ChoiceDialog;
import dialog.GridDialog;
import dialog.ItemDialog;
import dialog.ListDialog;
import dialog.MenuDialog;
import dialog.OptionDialog;
import dialog.SelectDialog;
import media.PlaybackState;
import media.PlaybackUpdate;
import media.PlayerApi;
import monitor.IdleWatcher;
import player.Players;
import scheduling.Scheduler;
import settings.Prefs;
import tv.danmaku.ijk.media.player.ui.IjkVideoView;
import ui.TrackDialog;
import util.Clock;
import video.SurfaceOwner;

/** The player screen: started with the tracks to offer (extra "tracks", a JSON list), it lists them as its episodes and plays the first. */
public class VideoActivity extends Activity implements ItemDialog.Callback<Object>, PlayerApi.Listener, ViewHelper.KeyFallback, SurfaceOwner.Listener,
        IdleWatcher.Listener, Clock.Callback, Receiver, scheduling.Callback {

    public Binding binding;
    public boolean resizing;
    public boolean locked;
    public final ItemAdapter itemAdapter = new ItemAdapter();
    public TextAdapter<Object> episodeAdapter;
    public final Size playerLayout = new Size();
    public final Size gridLayout = new Size();
    public final Size sideLayout = new Size();
    public final Size bottomLayout = new Size();
    public ViewGroup.LayoutParams videoParams;
    public ViewGroup.LayoutParams controlParams;
    public ViewGroup.LayoutParams detailParams;
    public ViewGroup.LayoutParams panelParams;
    public final Players players = new Players(PlayerUtilKt.getPlayer());
    public final SurfaceOwner surfaceOwner = new SurfaceOwner();
    public final IdleWatcher idleWatcher = new IdleWatcher();
    public final Clock clock = new Clock("HH:mm");
    public final Scheduler scheduler = new Scheduler();
    private final StartRelay startRelay = new StartRelay();
    private final StopRelay stopRelay = new StopRelay();
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        binding = new Binding(this);
        episodeAdapter = new TextAdapter<>(binding.episodeView);
        videoParams = binding.video.getLayoutParams();
        controlParams = binding.control.getLayoutParams();
        detailParams = getDetailView().getLayoutParams();
        panelParams = binding.panel.getLayoutParams();
        itemAdapter.attach(binding.recycler);
        if (players.isIjk()) ((ViewGroup) binding.video).addView(players.ijk = new IjkVideoView(this));
        players.listeners.add(this);
        Collections.addAll(players.tracks, App.instance.gson.fromJson(Objects.toString(getIntent().getStringExtra("tracks"), "[]"), TrackInfo[].class));
        players.listeners.send(new CallbackDispatcher(players.tracks, 0));
        findViewById(R.id.track).setOnClickListener(view -> new TrackDialog(this, players).show());
        if (!players.tracks.isEmpty()) players.start(players.tracks.get(0), false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getWindow().getDecorView().addOnUnhandledKeyEventListener(new UnhandledKeyListener(this));
        surfaceOwner.surface = new Surface(surfaceOwner.surfaceTexture = new SurfaceTexture(0));
        surfaceOwner.listeners.add(this);
        idleWatcher.idleListener = this;
        clock.callback = this;
        clock.views.add(new TextView(this));
        ((ViewGroup) binding.control).addView(clock.views.get(0));
        startRelay.receiver = stopRelay.receiver = this;
    }

    // The screen changed size: lay the parts out again once the new frame is up.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizing = true;
        binding.video.post(new DispatchRunnable(this, 16));
    }

    // Column slot i spans i + 1 of the screen's 5 columns; row slot i spans i + 1 of its 6 rows.
    public int getColumnSize(int index) {
        return metrics().widthPixels * (index + 1) / 5;
    }

    public int getRowSize(int index) {
        return metrics().heightPixels * (index + 1) / 6;
    }

    private DisplayMetrics metrics() {
        return getResources().getDisplayMetrics();
    }

    // A player event brings the controls up.
    public void onPlayerEvent(PlayerEvent event) {
        binding.control.setVisibility(View.VISIBLE);
    }

    // The remote's keys open the player's choices: the screen's items, the selected one marked,
    // and its episodes, the current one marked; the next key offers the episode after the current.
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        List<Object> items = itemAdapter.items;
        List<Object> episodes = episodeAdapter.items;
        int next = PlayerUtilKt.getCurrentIndex() + 1;
        if (keyCode == KeyEvent.KEYCODE_MENU) new MenuDialog(this, items).show();
        else if (keyCode == KeyEvent.KEYCODE_PROG_RED) new OptionDialog(this, items).show();
        else if (keyCode == KeyEvent.KEYCODE_PROG_GREEN) new SelectDialog(this, marked(items, PlayerUtilKt.getSelectedIndex(), ListItem::new)).show();
        else if (keyCode == KeyEvent.KEYCODE_PROG_YELLOW) new ListDialog(this, episodes).show();
        else if (keyCode == KeyEvent.KEYCODE_PROG_BLUE) new ChoiceDialog(this, episodes).show();
        else if (keyCode == KeyEvent.KEYCODE_GUIDE) new GridDialog(this, marked(episodes, next - 1, GridItem::new)).show();
        else if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT && next < episodes.size()) new ItemDialog<>(this, episodes.get(next), this).dialog.show();
        else return super.onKeyUp(keyCode, event);
        return true;
    }

    // Each item by its text, the one at selected marked.
    private static <T> List<T> marked(List<Object> items, int selected, BiFunction<String, Boolean, T> item) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) list.add(item.apply(String.valueOf(items.get(i)), i == selected));
        return list;
    }

    // The offered episode becomes the current one.
    @Override
    public void onItemSelected(Object item) {
        Prefs.putInt("current_index", episodeAdapter.items.indexOf(item));
    }

    public View getDetailView() {
        return findViewById(R.id.detail);
    }

    /** Lays the episode list out again after the delay. */
    public void scheduleUpdate(long delayMs) {
        App.post(new IndexedTask(new Scheduler.Entry(scheduler, this, binding.episodeView), 9), delayMs);
    }

    // Sizes a part from the sizes last computed: the player, the side panel, the control view over the screen's height, the detail cell.
    public void applyLayout(View view, ViewGroup.LayoutParams params) {
        if (view == binding.video) {
            params.width = playerLayout.size;
            params.height = playerLayout.rowSize;
        } else if (view == binding.panel) {
            params.width = sideLayout.size;
        } else if (view == binding.control) {
            params.height = bottomLayout.size;
        } else {
            params.width = gridLayout.itemColumnSize;
            params.height = gridLayout.itemRowSize;
        }
        view.setLayoutParams(params);
    }

    /** The sizes one part of the screen lays its views out with. */
    public static class Size {

        public int size;
        public int rowSize;
        public int itemColumnSize;
        public int itemRowSize;
    }

    public static class Binding {

        public final View video;
        public final View control;
        public final View panel;
        public RecyclerView recycler;
        public final ViewGroup episodeView;

        Binding(Activity activity) {
            video = activity.findViewById(R.id.video);
            control = activity.findViewById(R.id.control);
            panel = activity.findViewById(R.id.panel);
            recycler = activity.findViewById(R.id.recycler);
            episodeView = activity.findViewById(R.id.episodeView);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        App.post(new IndexedTask(startRelay, 18));
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
        App.post(new IndexedTask(stopRelay, 19));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.post(new DispatchRunnable(surfaceOwner, 7));
        App.post(new IndexedTask(players, 10));
    }

    @Override
    public void onUserInteraction() {
        idleWatcher.idleTime = 0;
    }

    /** The clock runs while the screen is started. */
    @Override
    public void handle() {
        if (started) clock.start();
        else clock.stop();
    }

    /** Each tick is one more period without input. */
    @Override
    public void onTick() {
        idleWatcher.idleTime += Clock.PERIOD;
        new IndexedTask(idleWatcher, 7).run();
    }

    @Override
    public void onIdleTimeout() {
        binding.control.setVisibility(View.GONE);
    }

    /** A key that no view took brings the controls up; true when they were hidden. */
    @Override
    public boolean onUnhandledKey() {
        if (binding.control.getVisibility() == View.VISIBLE) return false;
        binding.control.setVisibility(View.VISIBLE);
        return true;
    }

    /** Without its surface the video area shows nothing. */
    @Override
    public void onSurfaceReleased() {
        binding.video.setVisibility(View.INVISIBLE);
    }

    /** The scheduled view is laid out again. */
    @Override
    public void fire(Object value) {
        ((View) value).requestLayout();
    }

    /** The controls are up while the player does not play. */
    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        binding.control.setVisibility(state.playing ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPlaybackUpdate(PlaybackUpdate update) {
        setTitle(update.title);
        if (update.title != null) App.database().siteItemDao.store(HistoryActivity.TYPE, update.title);
    }

    /** The episode list and the screen's list show the new list. */
    @Override
    public void onListChanged(List list) {
        binding.episodeView.setVisibility(View.VISIBLE);
        episodeAdapter.setItems(list);
        itemAdapter.items.clear();
        itemAdapter.items.addAll(list);
        itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount());
    }
}
