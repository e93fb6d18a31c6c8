package app.dispatch;

import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import collect.FixedList;
import media.PlayItem;
import playback.Flags;
import source.Source;

/** The Exo player engine: the items it plays, the item and position it starts from, used on the thread that made it. */
public class Engine {

    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Thread thread = Thread.currentThread();
    public final List<PlayItem> items = new ArrayList<>();
    public int index;
    public long positionMs;
    public final SidePanel panel = new SidePanel();
    public SegmentQueue queue;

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
        boolean move = startIndex != -1 || resetPosition;
        if (move) positionMs = startIndex == -1 || startPositionMs == TIME_UNSET ? 0 : startPositionMs;
        moveTo(move ? Math.max(startIndex, 0) : index);
    }

    /** Prepares the item it starts from; there is none to prepare past the end of the items. */
    public void prepare() {
        setState(index < items.size() ? 3 : 4);
    }

    // The item at index plays now: the queue's collector gets the items, the session's listeners the move.
    private void moveTo(int index) {
        FixedList.Builder<PlayItem> queued = new FixedList.Builder<>();
        for (PlayItem item : items) queued.add(item);
        if (queue != null) App.post(new QueryTask(queue, queued, new Source.SegmentId(), 0));
        StateSnapshot move = new StateSnapshot(this.index, index, new StateSnapshot.Info(index < items.size() ? items.get(index).url : ""));
        this.index = index;
        for (int kind = 0; kind < 3; kind++) panel.session.listeners.send(new DeferredCall(move, kind));
    }

    // The session's listeners hear the new state (3 ready, 4 ended), then the change (flag 4).
    private void setState(int state) {
        panel.state = state;
        panel.session.listeners.send(new Request(panel));
        panel.session.listeners.send(new Request(panel), new Flags(4));
    }
}
