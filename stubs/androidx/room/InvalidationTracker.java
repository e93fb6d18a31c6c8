// Stand-in for Room's invalidation tracker: its lock, flags, observers, observed-table state, trigger sync and cleanup statement.
package androidx.room;

import java.io.Closeable;
import java.util.HashMap;

public class InvalidationTracker {

    public final Object syncTriggersLock = new Object();
    public boolean initialized;
    public final ObservedTableTracker observedTableTracker;
    public Closeable cleanupStatement;
    public final HashMap<Observer, ObserverWrapper> observerMap = new HashMap<>();
    public int syncs;

    public InvalidationTracker(int tableCount) {
        observedTableTracker = new ObservedTableTracker(tableCount);
    }

    // syncs the triggers with the observed tables
    public void syncTriggers() {
        syncs++;
    }

    // Which tables are observed, by how many observers, and whether the triggers need a sync.
    public static class ObservedTableTracker {

        public final boolean[] triggerStates;
        public final long[] tableObservers;
        public boolean needsSync;

        public ObservedTableTracker(int tableCount) {
            triggerStates = new boolean[tableCount];
            tableObservers = new long[tableCount];
        }
    }

    // an observer of tables
    public abstract static class Observer {
    }

    // an observer's wrapper: the ids of the tables it observes
    public static class ObserverWrapper {

        public final int[] tableIds;

        public ObserverWrapper(int[] tableIds) {
            this.tableIds = tableIds;
        }
    }
}
