/*
 * Holds only a nested listener whose onPlay receives the selected item as an Object.
 */
package source;

public final class Playback {

    public interface PlayListener {

        void onPlay(Object selected);
    }
}
