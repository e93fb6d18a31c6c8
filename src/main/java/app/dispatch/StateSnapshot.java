/*
 * An immutable record of a move between two indices with an Info payload. Engine fills it with the
 * old and new item index and the new item's URL.
 */
package app.dispatch;

public final class StateSnapshot {

    public final int previous;
    public final int current;
    public final Info info;

    public StateSnapshot(int previous, int current, Info info) {
        this.previous = previous;
        this.current = current;
        this.info = info;
    }

    /**
     * Returns current, the index that was moved to.
     */
    public int currentValue() {
        return current;
    }

    public static final class Info {

        public final Object details;

        public Info(Object details) {
            this.details = details;
        }
    }
}
