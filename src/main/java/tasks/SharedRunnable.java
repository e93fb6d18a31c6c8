/*
 * Dispatches on mode: mode 4 runs target as a SettingTask, and any other mode does nothing.
 */
package tasks;

import setup.SettingTask;

public final class SharedRunnable implements Runnable {

    public final Object target;
    public final int mode;

    public SharedRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 4) ((SettingTask) target).run();
    }
}
