// Stand-in for Media3's DashMediaSource, no player: records each manifest processing.
package androidx.media3.exoplayer.dash;

import java.util.ArrayList;
import java.util.List;

public class DashMediaSource {

    public final List<Boolean> refreshes = new ArrayList<>();

    public void processManifest(boolean scheduleRefresh) {
        refreshes.add(scheduleRefresh);
    }
}
