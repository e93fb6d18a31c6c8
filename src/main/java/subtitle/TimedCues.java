package subtitle;

import java.util.List;

// The cues shown from timeUs for durationUs.
public final class TimedCues {

    public final long timeUs;
    public final List cues;
    public final long durationUs;

    public TimedCues(long timeUs, List cues, long durationUs) {
        this.timeUs = timeUs;
        this.cues = cues;
        this.durationUs = durationUs;
    }
}
