/*
 * Holds the Callback interface whose onRelease Players implements.
 */
package media;

public class MediaClient {

    public interface Callback {

        void onRelease();
    }
}
