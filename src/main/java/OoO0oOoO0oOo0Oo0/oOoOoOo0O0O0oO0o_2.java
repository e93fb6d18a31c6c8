package OoO0oOoO0oOo0Oo0;

public final class oOoOoOo0O0O0oO0o_2 {

    /** Swaps the bits under mask with the bits shift places above them. */
    public static long OoOoOo0O0o0oO0o0(long x, long mask, int shift) {
        long t = (x ^ (x >>> shift)) & mask;
        return x ^ t ^ (t << shift);
    }
}
