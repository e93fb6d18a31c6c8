/*
 * Wraps the app's default SharedPreferences in typed getters and setters and restores JSON backups
 * into it. Each call looks the preferences up again through the App instance. Single writes use
 * apply, while restore commits synchronously.
 */
package settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fongmi.android.tv.App;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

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

    public static void put(String key, Object value) {
        // Stores any value as its String.valueOf text, so a null Object becomes "null" and numbers
        // come back only as strings.
        getPrefs().edit().putString(key, String.valueOf(value)).apply();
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

    /** Writes a backup's entries (a JSON object of key to value) into the preferences. */
    public static void restore(File file) throws IOException {
        SharedPreferences.Editor editor = getPrefs().edit();
        // The file is decoded as UTF-8 JSON. Its top level must be an object and each value a
        // primitive, or Gson throws before commit and nothing is saved.
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), "UTF-8")).getAsJsonObject().entrySet()) {
            String key = entry.getKey();
            JsonPrimitive value = entry.getValue().getAsJsonPrimitive();
            // Strings and booleans keep their type. Other numbers are typed by their text: 42 or
            // -3 go in as ints, and 1.5 or 1e3 go in as floats.
            if (value.isBoolean()) editor.putBoolean(key, value.getAsBoolean());
            else if (value.isString()) editor.putString(key, value.getAsString());
            else if (value.getAsString().matches("-?\\d+")) editor.putInt(key, value.getAsInt());
            else editor.putFloat(key, value.getAsFloat());
        }
        // commit writes synchronously, so the restored values are stored before the method
        // returns; its success flag is ignored.
        editor.commit();
    }
}
