/*
 * Holds a track's id, name, source and headers. The headers stay a raw JsonElement until asked
 * for, and only then does Gson turn them into a string map.
 */
package bean;

import com.fongmi.android.tv.App;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class TrackInfo {

    private int id;
    private String name;
    private SourceUrl source;
    private JsonElement header;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SourceUrl getSource() {
        return source;
    }

    public void setSource(SourceUrl source) {
        this.source = source;
    }

    /** The headers to open the source with. */
    public Map<String, String> getHeader() {
        // This parses again on every call, using the app's shared Gson, so App.instance must
        // already be set; a null header gives null.
        return App.instance.gson.fromJson(header, new TypeToken<Map<String, String>>() {}.getType());
    }

    public void setHeader(JsonElement header) {
        this.header = header;
    }

    // The name its row shows.
    @Override
    public String toString() {
        return name;
    }
}
