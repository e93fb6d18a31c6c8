package settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fongmi.android.tv.App;

public final class Prefs {

    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static String getString(String key) {
        return getStringOrDefault(key, "");
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }
}
