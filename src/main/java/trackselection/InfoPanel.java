package trackselection;

import java.util.List;

import collect.CompareChain;
import media.FormatGroup;

public class InfoPanel {

    // One track's selection data; of two tracks, the greater is the better choice.
    public abstract static class TrackInfo {
        public boolean supported;
        public boolean withinSettings;
        public int pixelCount;
        public int bitrate;

        // Preference apart from quality: supported by the renderer first, then within the settings.
        public static int comparePrimary(TrackInfo a, TrackInfo b) {
            int r = Boolean.compare(a.supported, b.supported);
            return r != 0 ? r : Boolean.compare(a.withinSettings, b.withinSettings);
        }

        // Quality: pixel count, then bitrate.
        public static int compareSecondary(TrackInfo a, TrackInfo b) {
            return CompareChain.ACTIVE.compareInts(a.pixelCount, b.pixelCount).compareInts(a.bitrate, b.bitrate).result();
        }
    }

    public interface Choice {

        interface Factory {

            List createChoices(int rendererIndex, FormatGroup group, int[] formatSupport);
        }
    }

    // The track-selection limits.
    public static final class Settings {
        public int maxPixelCount = Integer.MAX_VALUE;
        public int maxBitrate = Integer.MAX_VALUE;
    }

    // Track trackIndex of the group, scored against the settings and the renderer's support.
    public static final class TrackChoice extends TrackInfo {

        public TrackChoice(int rendererIndex, FormatGroup group, int trackIndex, Settings settings, int formatSupport) {
            supported = (formatSupport & 7) == 4; // FORMAT_HANDLED
            pixelCount = group.widths[trackIndex] * group.heights[trackIndex];
            bitrate = group.bitrates[trackIndex];
            withinSettings = pixelCount <= settings.maxPixelCount && bitrate <= settings.maxBitrate;
        }
    }
}
