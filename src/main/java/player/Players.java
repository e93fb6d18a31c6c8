package player;

import com.baitang.R;
import com.fongmi.android.tv.App;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import app.audio.Result;
import app.dispatch.DeliveryTask;
import app.dispatch.Engine;
import app.player.util.PlayerUtilKt;
import bean.TrackInfo;
import media.MediaClient;
import media.MediaHost;
import notice.Notify;
import results.Outcome;
import source.LoadData;
import source.LoadInfo;
import source.LoadListener;
import source.Source;
import tv.danmaku.ijk.media.player.ui.IjkVideoView;

/** The screen's player: Ijk (1) or Exo (2) by the player setting, what it plays and at what speed. */
public class Players implements MediaHost.Listener, MediaClient.Callback, LoadListener, app.audio.Callback, Outcome.FailureListener {

    public int key;
    public IjkVideoView ijk;
    public Engine engine;
    public TrackInfo track;
    public String url;
    private final int player;
    private float speed = PlayerUtilKt.getPlaySpeed();
    private final Runnable timer = () -> new DeliveryTask(new LoadListener.Dispatcher(key, new Source.SegmentId()), this, new LoadInfo(), new LoadData(),
            new IOException(App.instance.getString(R.string.play_timeout, url)), false, 1).run();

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

    /** Takes the track to play; its URL is parsed before it plays. */
    public void start(TrackInfo track, boolean flag) {
        this.track = track;
        url = track.getSource().getUrl();
    }

    /** Reports a time-out for url after timeout ms, unless the timer is started again first. */
    public void startTimer(Map<String, String> header, String url, int timeout) {
        this.url = url;
        App.removeCallbacks(timer);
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
        track = null;
        url = null;
        if (engine != null) engine.setItems(Collections.emptyList(), -1, -9223372036854775807L, true);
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
