package player;

import com.baitang.R;
import com.fongmi.android.tv.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.audio.Result;
import app.dispatch.DeliveryTask;
import app.dispatch.Engine;
import app.player.util.PlayerUtilKt;
import app.ui.view.CallbackDispatcher;
import bean.TrackInfo;
import ijkmedia.IjkSources;
import media.MediaClient;
import media.MediaHost;
import media.PlaybackState;
import media.PlaybackUpdate;
import notice.Notify;
import results.Outcome;
import source.LoadData;
import source.LoadInfo;
import source.LoadListener;
import source.Source;
import tv.danmaku.ijk.media.player.ui.IjkVideoView;
import util.ListenerList;

/** The screen's player: Ijk (1) or Exo (2) by the player setting, the tracks it offers, what it plays and at what speed. */
public class Players implements MediaHost.Listener, MediaClient.Callback, LoadListener, app.audio.Callback, Outcome.FailureListener {

    private static int count;

    /** This player's own number, carried by the items it plays. */
    public final int key = ++count;
    public IjkVideoView ijk;
    public Engine engine;
    public final List<TrackInfo> tracks = new ArrayList<>();
    public final ListenerList listeners = new ListenerList();
    public String url;
    private final int player;
    private float speed = PlayerUtilKt.getPlaySpeed();
    private Runnable timer;

    public Players(int player) {
        this.player = player;
        if (isExo()) engine = new Engine();
    }

    public boolean isIjk() {
        return player == 1;
    }

    public boolean isExo() {
        return player == 2;
    }

    public boolean isSame(String url) {
        return url.equals(this.url);
    }

    /** Plays the track's URL with its headers; the listeners hear its name and that it plays. */
    public void start(TrackInfo track, boolean flag) {
        play(track.getHeader(), track.getSource().getUrl());
        listeners.send(new CallbackDispatcher(new PlaybackUpdate(track.getName()), 2));
        listeners.send(new CallbackDispatcher(new PlaybackState(true), 1));
    }

    // Opens url on the player held: the Ijk view, or the Exo engine from the item's beginning.
    private void play(Map<String, String> header, String url) {
        this.url = url;
        if (ijk != null) ijk.setMediaSource(IjkSources.get(header, url));
        if (engine == null) return;
        engine.setItems(Collections.singletonList(ItemBuilder.build(header, url, null, Collections.emptyList(), null, null, key)), -1, Engine.TIME_UNSET, true);
        engine.prepare();
    }

    /** After timeout ms reports a time-out for url and opens it again with its headers, unless the timer is started again first. */
    public void startTimer(Map<String, String> header, String url, int timeout) {
        this.url = url;
        App.removeCallbacks(timer);
        timer = () -> {
            new DeliveryTask(new LoadListener.Dispatcher(key, new Source.SegmentId()), this, new LoadInfo(), new LoadData(),
                    new IOException(App.instance.getString(R.string.play_timeout, url)), false, 1).run();
            play(header, url);
        };
        App.post(timer, timeout);
    }

    public String setSpeed(float speed) {
        this.speed = speed;
        return String.format(Locale.US, "%.2f", speed);
    }

    public float getSpeed() {
        return speed;
    }

    /** Lets go of what it plays: the time-out stops and the engine is emptied. */
    @Override
    public void onRelease() {
        App.removeCallbacks(timer);
        url = null;
        if (engine != null) engine.setItems(Collections.emptyList(), -1, Engine.TIME_UNSET, true);
    }

    /** Something came out of what plays, so it has not timed out. */
    @Override
    public void onResult(Result.Value value) {
        App.removeCallbacks(timer);
    }

    @Override
    public void onError(Exception e) {
        onFailure(e);
    }

    @Override
    public void onLoadFailed(int index, Source.SegmentId segmentId, LoadInfo info, LoadData data, IOException error, boolean confirmation) {
        onFailure(error);
    }

    /** A failure shows its message. */
    @Override
    public void onFailure(Exception e) {
        Notify.show(e.getMessage());
    }
}
