package crash;

import android.app.Activity;

import java.io.Serializable;

/** What the crash screen restarts; it travels in the crash screen's Intent. */
public class CrashConfig implements Serializable {

    public Class<? extends Activity> restartActivityClass;
}
