package media;

import java.util.Map;

/** One playable item: its URL with the headers to send, its format and the player key. */
public class PlayItem {

    public final Map<String, String> header;
    public final String url;
    public final String format;
    public final int key;

    public PlayItem(Map<String, String> header, String url, String format, int key) {
        this.header = header;
        this.url = url;
        this.format = format;
        this.key = key;
    }
}
