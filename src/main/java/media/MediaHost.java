/*
 * Holds an empty Listener interface, which Players implements.
 */
package media;

public class MediaHost {

    public interface Listener {
    }
}
