package source;

public final class Source {

    // Identifies one segment of a source.
    public static final class SegmentId {
    }
}
