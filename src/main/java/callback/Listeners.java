/*
 * Declares the callback that is told whether a load succeeded, along with the lists it read.
 */
package callback;

import java.util.List;

public final class Listeners {

    public interface LoadFinishedListener {

        void onLoadFinished(boolean success, List sites, List entries);
    }
}
