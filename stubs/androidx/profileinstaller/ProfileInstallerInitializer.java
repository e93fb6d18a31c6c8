// Stand-in for androidx.profileinstaller's ProfileInstallerInitializer: only its async-handler helper.
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

public class ProfileInstallerInitializer {

    public static class Handler28Impl {

        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
