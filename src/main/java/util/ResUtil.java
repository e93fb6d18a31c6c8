/*
 * Reads formatted strings and the display's width and height in pixels from the App instance's
 * resources.
 */
package util;

import com.fongmi.android.tv.App;

public class ResUtil {

    public static String getString(int resId, Object... args) {
        return App.instance.getString(resId, args);
    }

    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return App.instance.getResources().getDisplayMetrics().heightPixels;
    }
}
