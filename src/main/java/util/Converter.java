package util;

import com.google.gson.JsonElement;

import java.util.Map;

import com.fongmi.android.tv.App;

public final class Converter {

    /** The request's headers as the JSON a track stores. */
    public static JsonElement convert(Map<String, String> header) {
        return App.instance.gson.toJsonTree(header);
    }
}
