// Stand-in for a Media3 RTSP class's posted step: counts the steps it ran.
package androidx.media3.exoplayer.rtsp;

public class OoOoOo0O0o0oO0o0_2 {

    public int steps;

    public static void OoOoOo0O0o0oO0o0(OoOoOo0O0o0oO0o0_2 self) {
        self.steps++;
    }
}
