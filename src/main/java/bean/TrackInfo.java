package bean;

import com.google.gson.JsonElement;

public class TrackInfo {

    private int id;
    private String name;
    private SourceUrl source;
    private JsonElement header;

    public int getId() {
        return id;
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

    public void setHeader(JsonElement header) {
        this.header = header;
    }
}
