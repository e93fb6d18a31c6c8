/*
 * Builds a PlayItem from header, url, format and key. Players passes null or empty values for the
 * other arguments.
 */
package player;

import java.util.List;
import java.util.Map;

import media.PlayItem;

public final class ItemBuilder {

    public static PlayItem build(Map<String, String> header, String url, String mime, List<?> subs, Object drm, String format, int key) {
        return new PlayItem(header, url, format, key);
    }
}
