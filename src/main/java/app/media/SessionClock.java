package app.media;

import app.audio.Timing;

/** Keeps the session's known duration over a clock that has none. */
public class SessionClock implements Timing.Clock {

    private final Session session;
    private final Timing.Clock inner;

    public SessionClock(Session session, Timing.Clock inner) {
        this.session = session;
        this.inner = inner;
    }

    @Override
    public long getDurationUs() {
        return session.durationUs;
    }

    @Override
    public boolean isSeekable() {
        return inner.isSeekable();
    }
}
