package player;

import com.baitang.R;
import com.fongmi.android.tv.App;

import java.util.Locale;
import java.util.Map;

import app.dispatch.Engine;
import app.player.util.PlayerUtilKt;
import bean.TrackInfo;
import notice.Notify;
import tv.danmaku.ijk.media.player.ui.IjkVideoView;

/** The screen's player: Ijk (1) or Exo (2) by the player setting, what it plays and at what speed. */
public class Players {

    public int key;
    public IjkVideoView ijk;
    public Engine engine;
    public TrackInfo track;
    public String url;
    private final int player;
    private float speed = PlayerUtilKt.getPlaySpeed();
    private final Runnable timer = () -> Notify.show(App.instance.getString(R.string.play_timeout, url));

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
}
