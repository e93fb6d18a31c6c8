package timing;

/** Shifts media positions by a fixed offset. */
public class MediaTimeTransform {

    private final long offset;

    public MediaTimeTransform(long offset) {
        this.offset = offset;
    }

    public long correctPosition(long position) {
        return position + offset;
    }
}
