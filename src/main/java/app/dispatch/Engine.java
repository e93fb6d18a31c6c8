package app.dispatch;

import java.util.ArrayList;
import java.util.List;

import media.PlayItem;

/** The Exo player engine: the items it plays, the item and position it starts from, used on the thread that made it. */
public class Engine {

    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Thread thread = Thread.currentThread();
    public final List<PlayItem> items = new ArrayList<>();
    public int index;
    public long positionMs;
    public boolean prepared;

    public void verifyThread() {
        if (Thread.currentThread() != thread) throw new IllegalStateException("Engine accessed on the wrong thread");
    }

    /**
     * Replaces the items and starts at startIndex, startPositionMs into it (TIME_UNSET: its beginning).
     * Start index -1 keeps the current item and position, or goes to the first item's beginning with resetPosition.
     */
    public void setItems(List<PlayItem> items, int startIndex, long startPositionMs, boolean resetPosition) {
        this.items.clear();
        this.items.addAll(items);
        if (startIndex != -1 || resetPosition) {
            index = Math.max(startIndex, 0);
            positionMs = startIndex == -1 || startPositionMs == TIME_UNSET ? 0 : startPositionMs;
        }
        prepared = false;
    }

    /** Prepares the item it starts from; there is none to prepare past the end of the items. */
    public void prepare() {
        prepared = index < items.size();
    }
}
