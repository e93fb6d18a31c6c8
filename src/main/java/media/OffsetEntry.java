/*
 * A mutable holder of one int offset, which defaults to zero.
 */
package media;

public class OffsetEntry {
    public int offset;
}
