/*
 * Holds only a nested callback interface with one no-argument method, onZoomOut.
 */
package queue;

public final class Queue {

    public interface ZoomOutListener {

        void onZoomOut();
    }
}
