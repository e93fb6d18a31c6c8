package sync;

/** Counts down to zero under its lock and then wakes its waiters. */
public class CountdownTask {

    public final Object lock = new Object();
    public long remaining;
    public boolean cancelled;
    public boolean done;
    public Exception failure;

    public CountdownTask(long count) {
        remaining = count;
    }

    public void complete() {
        synchronized (lock) {
            done = true;
            lock.notifyAll();
        }
    }
}
