/*
 * Records key-value pairs in a HashMap. Lock holds one key and value as final fields.
 */
package app.dispatch;

import java.util.HashMap;
import java.util.Map;

/** Keeps the latest value dispatched for each key. */
public class Monitor {

    public final Map<Object, Object> values = new HashMap<>();

    public void dispatch(Object key, Object value) {
        // A repeated key overwrites its earlier value, so only the latest one is kept.
        values.put(key, value);
    }

    public static class Lock {

        public final Object key;
        public final Object value;

        public Lock(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
