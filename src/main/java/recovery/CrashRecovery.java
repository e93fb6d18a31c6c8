package recovery;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import crash.CrashConfig;

public class CrashRecovery {

    public static final String EXTRA_CONFIG = "recovery.EXTRA_CONFIG";

    public static CrashConfig getConfigFromIntent(Intent intent) {
        return (CrashConfig) intent.getSerializableExtra(EXTRA_CONFIG);
    }

    // Starts the config's restart screen, or else the launcher's, in a new task, and ends this process.
    public static void restartApplication(Activity activity, CrashConfig config) {
        Intent intent = config.restartActivityClass != null ? new Intent(activity, config.restartActivityClass) : activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.finish();
        activity.startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
