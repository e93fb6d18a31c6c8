/*
 * Pairs a loader with a host that owns a TextAdapter of objects; each only keeps the reference
 * passed to its constructor.
 */
package app.ui;

import app.adapter.TextAdapter;

/** Hands loaded items to its host's list. */
public class ListLoader {

    public final Host host;

    public ListLoader(Host host) {
        this.host = host;
    }

    public static class Host {

        public final TextAdapter<Object> adapter;

        public Host(TextAdapter<Object> adapter) {
            this.adapter = adapter;
        }
    }
}
