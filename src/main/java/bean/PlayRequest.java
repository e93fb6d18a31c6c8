package bean;

import java.util.Map;

/** A live channel's play answer, read from JSON: a message, or the URL to play and how. */
public class PlayRequest {

    public String msg;
    private Integer parse;
    private String name;
    private String url;
    private String format;
    private Map<String, String> header;

    public Integer getParse() {
        return parse;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getFormat() {
        return format;
    }

    public Map<String, String> getHeader() {
        return header;
    }
}
