package monitor;

/** Tells its listener when nothing happened for a while (IndexedTask 7 checks the time). */
public class IdleWatcher {

    public long idleTime;
    public Listener idleListener;

    public interface Listener {

        void onIdleTimeout();
    }
}
