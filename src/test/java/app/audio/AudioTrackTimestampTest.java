/*
 * Drives AudioTrackTimestamp through its states under Robolectric and checks the interval, start
 * time and reset values that each state sets.
 */
package app.audio;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioTrackTimestampTest {

    @Test
    public void statesSetIntervals() {
        long before = System.nanoTime() / 1000;
        AudioTrackTimestamp t = new AudioTrackTimestamp(null);
        assertNotNull(t.poller);
        // A fresh instance is in state 0 with a 10000 interval, position -1 and time 0.
        assertEquals("0 10000 -1 0", t.state + " " + t.intervalUs + " " + t.lastPositionFrames + " " + t.lastSystemTimeUs);
        // The start time is taken during construction, so it must lie between the two nanoTime
        // readings.
        assertTrue(t.startTimeUs >= before && t.startTimeUs <= System.nanoTime() / 1000);
        long start = t.startTimeUs;
        t.setState(1);
        // State 1 keeps the 10000 interval and the start time from construction.
        assertEquals("1 10000 " + start, t.state + " " + t.intervalUs + " " + t.startTimeUs);
        for (int state = 2; state <= 4; state++) {
            t.setState(state);
            // States 2 and 3 set 10,000,000, and state 4 sets 500,000.
            assertEquals(state == 4 ? 500_000 : 10_000_000, t.intervalUs);
        }
        t.lastPositionFrames = 7;
        t.lastSystemTimeUs = 9;
        // Here pollTimestamp puts the instance back to its initial values, clearing the 7 and 9
        // set just before.
        t.pollTimestamp();
        assertEquals("0 10000 -1 0", t.state + " " + t.intervalUs + " " + t.lastPositionFrames + " " + t.lastSystemTimeUs);
        // An unknown state throws, yet state is expected to hold 5 already.
        assertThrows(IllegalStateException.class, () -> t.setState(5));
        assertEquals(5, t.state);
    }
}
