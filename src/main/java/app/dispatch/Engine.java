package app.dispatch;

import java.util.ArrayList;
import java.util.List;

import media.PlayItem;

/** The Exo player engine: the items it plays, used on the thread that made it. */
public class Engine {

    private final Thread thread = Thread.currentThread();
    public final List<PlayItem> items = new ArrayList<>();
    public boolean prepared;

    public void verifyThread() {
        if (Thread.currentThread() != thread) throw new IllegalStateException("Engine accessed on the wrong thread");
    }

    /** Replaces the items; -1 and TIME_UNSET start at the first item's beginning. */
    public void setItems(List<PlayItem> items, int startIndex, long startPositionMs, boolean resetPosition) {
        this.items.clear();
        this.items.addAll(items);
        prepared = false;
    }

    public void prepare() {
        prepared = !items.isEmpty();
    }
}
