/*
 * Keeps a polling state for an AudioTrack timestamp and derives from it how often to poll. The
 * constructor creates a TimestampPoller only on KitKat or later, then resets to state 0 through
 * pollTimestamp. On older releases the poller stays null and the state is set to 3. setState is
 * the one place here that changes state and intervalUs together, so intervalUs always matches the
 * last state set.
 */
package app.audio;

import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.os.Build;

import app.common.Util;

public final class AudioTrackTimestamp {

    /**
     * Holds the track and the last polled frame position, frame time and poll time, reusing one
     * AudioTimestamp object.
     */
    public static final class TimestampPoller {
        public final AudioTimestamp audioTimestamp = new AudioTimestamp();

        public long lastFramePosition;
        public long lastFrameTimeUs;
        public final AudioTrack audioTrack;
        public long lastPollTimeUs;

        public TimestampPoller(AudioTrack audioTrack) {
            this.audioTrack = audioTrack;
        }

    }

    public long startTimeUs;
    public long lastSystemTimeUs;
    public int state;
    public long intervalUs;
    public final TimestampPoller poller;
    public long lastPositionFrames;

    public AudioTrackTimestamp(AudioTrack audioTrack) {
        if (Util.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.poller = new TimestampPoller(audioTrack);
            pollTimestamp();
        } else {
            this.poller = null;
            setState(3);
        }
    }

    /**
     * Stores the state, then sets intervalUs in microseconds: 0 and 1 give 10 ms, 2 and 3 give 10
     * s, and 4 gives 500 ms. Any other value throws IllegalStateException after state has already
     * been stored.
     */
    public final void setState(int state) {
        this.state = state;
        switch (state) {
            case 0:
                lastSystemTimeUs = 0;
                lastPositionFrames = -1;
                // Nanoseconds become microseconds, e.g. 2,000,000,000 ns gives 2,000,000 us.
                startTimeUs = System.nanoTime() / 1000;
                intervalUs = 10000;
                break;
            case 1:
                intervalUs = 10000;
                break;
            case 2:
            case 3:
                intervalUs = 10000000;
                break;
            case 4:
                intervalUs = 500000;
                break;
            default:
                throw new IllegalStateException();
        }
    }

    public final void pollTimestamp() {
        // Without a poller the call does nothing, leaving the state unchanged.
        if (poller != null) {
            setState(0);
        }
    }

}
