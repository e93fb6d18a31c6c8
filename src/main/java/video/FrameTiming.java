package video;

import android.view.Display;

// The video frame release timing: the display's refresh interval and the release offset within it.
public final class FrameTiming {

    public long displayIntervalNs;
    public long releaseOffsetNs;

    public static final class DisplayWatcher {

        public interface Listener {

            void updateFrameInterval(Display display);
        }
    }
}
