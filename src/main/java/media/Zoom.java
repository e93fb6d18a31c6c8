/*
 * Holds ZoomOutListener, a single-method callback for zooming out.
 */
package media;

public final class Zoom {

    public interface ZoomOutListener {

        void onZoomOut();
    }
}
