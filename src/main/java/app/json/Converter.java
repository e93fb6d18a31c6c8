package app.json;

import com.fongmi.android.tv.App;

public final class Converter {

    /** The body as JSON text, a value any JS function takes. */
    public static String toJs(Object body) {
        return App.instance.gson.toJson(body);
    }
}
