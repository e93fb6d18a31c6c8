/*
 * An immutable holder of one key string, read through getKey.
 */
package live;

public final class LiveItem {

    private final String key;

    public LiveItem(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
