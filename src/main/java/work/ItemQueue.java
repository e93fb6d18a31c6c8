/*
 * Holds only a nested listener whose onItemReady receives a QueuedItem.
 */
package work;

public class ItemQueue {

    public interface Listener {

        void onItemReady(QueuedItem item);
    }
}
