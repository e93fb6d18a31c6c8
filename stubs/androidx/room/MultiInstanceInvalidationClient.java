// Stand-in for Room's multi-instance invalidation client: its tracker and its observer.
package androidx.room;

public class MultiInstanceInvalidationClient {

    public InvalidationTracker invalidationTracker;
    public InvalidationTracker.Observer observer;

    public MultiInstanceInvalidationClient(InvalidationTracker tracker, InvalidationTracker.Observer observer) {
        invalidationTracker = tracker;
        this.observer = observer;
    }
}
