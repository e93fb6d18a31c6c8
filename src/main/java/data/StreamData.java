/*
 * Wraps one JSON object and reads string values by key.
 */
package data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

// One format entry of a stream response.
public class StreamData {

    private final JsonObject json;

    public StreamData(JsonObject json) {
        this.json = json;
    }

    public String getString(String key) {
        JsonElement value = json.get(key);
        // A missing key and a JSON null both give null; a number such as 720 gives "720", and a
        // JSON object throws.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
