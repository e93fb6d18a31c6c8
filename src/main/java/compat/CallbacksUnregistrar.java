/*
 * A Runnable that, when run, removes one LifecycleCheckCallbacks from the Application's lifecycle
 * callbacks.
 */
package compat;

import android.app.Application;

/** Unregisters the recreate watcher once the relaunch's messages have run. */
public class CallbacksUnregistrar implements Runnable {

    private final Application application;
    private final ActivityRecreator.LifecycleCheckCallbacks callbacks;

    public CallbacksUnregistrar(Application application, ActivityRecreator.LifecycleCheckCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // After this runs, the watcher hears no more pauses, so a stop not yet queued will never
        // be queued.
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
