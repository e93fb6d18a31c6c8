// Stand-in for an ijkplayer media source: the URL and the headers to open it with.
package tv.danmaku.ijk.media.player;

import java.util.Map;

public class MediaSource {

    public final String url;
    public final Map<String, String> headers;

    public MediaSource(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }
}
