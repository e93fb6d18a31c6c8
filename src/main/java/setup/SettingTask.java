package setup;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.SettingActivity;

// Runs after the permission prompt of the settings screen and refreshes its view on the main thread.
public final class SettingTask implements Runnable {

    public final SettingActivity activity;

    public SettingTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        App.post(() -> activity.getWindow().getDecorView().invalidate());
    }
}
