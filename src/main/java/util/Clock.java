package util;

import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Shows the time in its labels; each Tick (IndexedTask 27) sets the time and updates them. */
public class Clock {

    public final Date date = new Date();
    public final List<TextView> views = new ArrayList<>();
    public final DateFormat formatter;
    public Callback callback;

    public Clock(String pattern) {
        formatter = new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public interface Callback {

        void onTick();
    }

    public static class Tick {

        public final Clock this$0;

        public Tick(Clock clock) {
            this$0 = clock;
        }
    }
}
