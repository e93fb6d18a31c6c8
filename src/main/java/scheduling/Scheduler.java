/*
 * Entries register themselves: constructing an Entry appends it to its scheduler's entries list,
 * so there is no separate add call.
 */
package scheduling;

import java.util.ArrayList;
import java.util.List;

/** Keeps its pending entries; each entry fires its callback once and leaves. */
public class Scheduler {

    public final List<Entry> entries = new ArrayList<>();

    public static class Entry {

        public final Scheduler scheduler;
        public final Callback callback;
        public final Object value;
        public boolean finished;

        public Entry(Scheduler scheduler, Callback callback, Object value) {
            this.scheduler = scheduler;
            this.callback = callback;
            this.value = value;
            // Because registration happens in the constructor, the unsynchronized list gains one
            // element per Entry, including entries repeating the same callback and value.
            scheduler.entries.add(this);
        }
    }
}
