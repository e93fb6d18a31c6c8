/*
 * Matches this item's key against a holder's key, exactly or ignoring case, and isMatchable
 * rejects an empty key without reading the holder.
 */
package source;

import controller.SourceHolder;

public class SourceItem {

    public final String key;

    public SourceItem(String key) {
        this.key = key;
    }

    /** Only an item with a key can match. */
    public boolean isMatchable(SourceHolder holder) {
        return !key.isEmpty();
    }

    public boolean check(SourceHolder holder, boolean strict) {
        return strict ? key.equals(holder.key) : key.equalsIgnoreCase(holder.key);
    }
}
