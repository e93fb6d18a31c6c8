package app.media;

import app.audio.Timing;
import app.dispatch.Engine;

/** A media period being prepared: its clock, duration and kind, reported to its listener. */
public class Session {

    public Timing.Clock clock;
    public Object metadata;
    public long durationUs = Engine.TIME_UNSET;
    public boolean lengthKnown;
    public boolean live;
    public int dataType;
    public Listener listener;
    public boolean prepared;
    private final Runnable onPrepared;

    public Session(Listener listener, Runnable onPrepared) {
        this.listener = listener;
        this.onPrepared = onPrepared;
    }

    public void completePreparation() {
        prepared = true;
        onPrepared.run();
    }

    public interface Listener {
    }
}
