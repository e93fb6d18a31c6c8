package source;

import java.io.IOException;

public interface LoadListener {

    void onLoadFailed(int index, Source.SegmentId segmentId, LoadInfo info, LoadData data, IOException error, boolean confirmation);

    // Carries the index and segment id of the loads it reports.
    final class Dispatcher {

        public final int index;
        public final Source.SegmentId segmentId;

        public Dispatcher(int index, Source.SegmentId segmentId) {
            this.index = index;
            this.segmentId = segmentId;
        }
    }
}
