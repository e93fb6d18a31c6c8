package work;

/** A value waiting in an ItemQueue; it reaches its listener unless cancelled first. */
public class QueuedItem {

    public ItemQueue.Listener listener;
    public boolean cancelled;
    public final Object value;

    public QueuedItem(ItemQueue.Listener listener, Object value) {
        this.listener = listener;
        this.value = value;
    }
}
