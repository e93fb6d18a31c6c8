package compat;

/** Tells the recreate watcher which activity token is being recreated. */
public class RecreatingTokenSetter implements Runnable {

    private final ActivityRecreator.LifecycleCheckCallbacks callbacks;
    private final Object token;

    public RecreatingTokenSetter(ActivityRecreator.LifecycleCheckCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingToken = token;
    }
}
