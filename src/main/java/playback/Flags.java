/*
 * Wraps varargs ints. contains scans them in order, so duplicates change nothing.
 */
package playback;

public final class Flags {

    private final int[] flags;

    public Flags(int... flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        for (int f : flags) if (f == flag) return true;
        return false;
    }
}
