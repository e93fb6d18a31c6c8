package download;

import com.fongmi.android.tv.App;

import java.io.File;

/** Where the X5 web core's apk is downloaded to. */
public class X5Files {

    public static File getApkFile() {
        return new File(App.instance.getFilesDir(), "x5.tbs.apk");
    }
}
