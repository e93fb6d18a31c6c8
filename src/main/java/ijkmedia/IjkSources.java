/*
 * Wraps url and headers into an Ijk MediaSource, in the constructor's order.
 */
package ijkmedia;

import java.util.Map;

import tv.danmaku.ijk.media.player.MediaSource;

public final class IjkSources {

    public static MediaSource get(Map<String, String> header, String url) {
        return new MediaSource(url, header);
    }
}
