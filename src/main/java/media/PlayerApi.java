/*
 * Declares a Listener told of playback state changes, playback updates and list changes.
 */
package media;

import java.util.List;

public interface PlayerApi {

    interface Listener {

        void onPlaybackStateChanged(PlaybackState state);

        void onPlaybackUpdate(PlaybackUpdate update);

        void onListChanged(List list);
    }
}
