package monitor;

/** Tells its listener when nothing happened for a while. */
public class IdleWatcher {

    public long idleTime;
    public Listener idleListener;

    public interface Listener {

        void onIdleTimeout();
    }
}
