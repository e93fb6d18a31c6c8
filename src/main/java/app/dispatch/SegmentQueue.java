/*
 * Holds a Collector, which takes a queue list plus the id of the segment being read.
 */
package app.dispatch;

import java.util.List;

import source.Source;

public final class SegmentQueue {

    public final Collector collector;

    public SegmentQueue(Collector collector) {
        this.collector = collector;
    }

    public interface Collector {

        void updateQueue(List<?> queue, Source.SegmentId readingId);
    }
}
