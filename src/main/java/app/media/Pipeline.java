package app.media;

/** Holds the latest duration, seekability and live flag its session reported. */
public class Pipeline implements Session.Listener {

    public long durationUs;
    public boolean seekable;
    public boolean live;

    public void onInfoRefreshed(long durationUs, boolean seekable, boolean live) {
        this.durationUs = durationUs;
        this.seekable = seekable;
        this.live = live;
    }
}
