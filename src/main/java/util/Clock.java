/*
 * start runs a Tick through IndexedTask at once and then posts itself through App PERIOD later, so
 * the clock keeps ticking until stop removes the pending post.
 */
package util;

import android.widget.TextView;

import com.fongmi.android.tv.App;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.task.IndexedTask;

/** Shows the time in its labels; each Tick sets the time and updates them. */
public class Clock {

    public final Date date = new Date();
    public final List<TextView> views = new ArrayList<>();
    public final DateFormat formatter;
    public Callback callback;
    /**
     * One fixed Runnable instance, so removeCallbacks in start and stop matches the post that
     * start made.
     */
    private final Runnable ticker = this::start;

    public static final long PERIOD = 1000;

    public Clock(String pattern) {
        formatter = new SimpleDateFormat(pattern, Locale.getDefault());
    }

    // Ticks now and then every period until stopped.
    public void start() {
        new IndexedTask(new Tick(this), 27).run();
        // Removing before posting keeps at most one pending tick: two start calls in a row still
        // leave a single post PERIOD later.
        App.removeCallbacks(ticker);
        App.post(ticker, PERIOD);
    }

    public void stop() {
        App.removeCallbacks(ticker);
    }

    public interface Callback {

        void onTick();
    }

    public static class Tick {

        public final Clock clock;

        public Tick(Clock clock) {
            this.clock = clock;
        }
    }
}
