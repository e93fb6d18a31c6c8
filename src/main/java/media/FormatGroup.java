package media;

// A group of tracks of one kind, each with its size and bitrate.
public final class FormatGroup {

    public final int length;
    public final int[] widths;
    public final int[] heights;
    public final int[] bitrates;

    public FormatGroup(int[] widths, int[] heights, int[] bitrates) {
        this.length = widths.length;
        this.widths = widths;
        this.heights = heights;
        this.bitrates = bitrates;
    }
}
