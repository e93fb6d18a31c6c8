// Stand-in for media3's SmoothStreaming media source: no loader, it counts the manifest loads it is asked for.
package androidx.media3.exoplayer.smoothstreaming;

public class SsMediaSource {

    public int manifestLoads;

    public void startLoadingManifest() {
        manifestLoads++;
    }
}
