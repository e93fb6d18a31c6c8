package trackselection;

import collect.CompareChain;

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
}
