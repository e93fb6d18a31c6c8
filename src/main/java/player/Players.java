package player;

import com.baitang.R;
import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.dispatch.Engine;
import app.player.util.PlayerUtilKt;
import bean.TrackInfo;
import ijkmedia.IjkSources;
import notice.Notify;
import tv.danmaku.ijk.media.player.ui.IjkVideoView;

/** The screen's player: Ijk (1) or Exo (2) by the player setting, the tracks it offers, what it plays and at what speed. */
public class Players {

    private static int count;

    /** This player's own number, carried by the items it plays. */
    public final int key = ++count;
    public IjkVideoView ijk;
    public Engine engine;
    public final List<TrackInfo> tracks = new ArrayList<>();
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

    /** Plays the track's URL with its headers. */
    public void start(TrackInfo track, boolean flag) {
        play(track.getHeader(), track.getSource().getUrl());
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
            Notify.show(App.instance.getString(R.string.play_timeout, url));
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
}
