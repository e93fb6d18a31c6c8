/*
 * A thin wrapper over android.util.Log. tag makes a new Logger per call, and debug logs at DEBUG
 * level.
 */
package log;

import android.util.Log;

public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void debug(String msg) {
        Log.d(tag, msg);
    }
}
