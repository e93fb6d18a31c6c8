package recovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.fongmi.android.tv.ui.activity.CrashActivity;

import crash.CrashConfig;

public class CrashRecovery {

    public static final String EXTRA_CONFIG = "recovery.EXTRA_CONFIG";

    public static CrashConfig getConfigFromIntent(Intent intent) {
        return (CrashConfig) intent.getSerializableExtra(EXTRA_CONFIG);
    }

    // When a thread dies of an uncaught exception, starts the crash screen with a config that restarts restartActivityClass, and ends this process.
    public static void install(Context context, Class<? extends Activity> restartActivityClass) {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            CrashConfig config = new CrashConfig();
            config.restartActivityClass = restartActivityClass;
            context.startActivity(new Intent(context, CrashActivity.class).putExtra(EXTRA_CONFIG, config).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            Process.killProcess(Process.myPid());
        });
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
