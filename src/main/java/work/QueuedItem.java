package work;

/** An item waiting in an ItemQueue; IndexedTask 13 hands it to its listener unless cancelled. */
public class QueuedItem {

    public ItemQueue.Listener listener;
    public boolean cancelled;
}
