// Stand-in for media3's SmoothStreaming media source: no loader, it counts the manifest loads it is asked for.
package androidx.media3.exoplayer.smoothstreaming;

public class SsMediaSource {

    public static int OoOo0OoOo0oO0O0O;
    public int manifestLoads;

    // startLoadingManifest
    public void OoOoO0o0Oo0O0Oo0() {
        manifestLoads++;
    }
}
