/*
 * Holds one strict Gson instance, shared by every call, used only to test whether text parses.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.Strictness;

public final class JsonUtil {

    private static final Gson strict = new GsonBuilder().setStrictness(Strictness.STRICT).create();

    /** Whether text is a JSON object or array. */
    public static boolean isJson(String text) {
        // Strict mode refuses lenient forms such as unquoted names. Parse errors are
        // RuntimeExceptions, so they yield false.
        try {
            JsonElement element = strict.fromJson(text, JsonElement.class);
            // Empty or null text parses to null, and scalars such as 42 are not objects or arrays.
            return element != null && (element.isJsonObject() || element.isJsonArray());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
