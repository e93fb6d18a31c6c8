/*
 * Holds the listener interface that receives bean.PlayerEvent objects.
 */
package app.dispatch;

public final class Events {

    public interface PlayerEventListener {

        void onPlayerEvent(bean.PlayerEvent event);
    }
}
