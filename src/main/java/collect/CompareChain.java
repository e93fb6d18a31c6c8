/*
 * Chains comparisons through three shared instances: ACTIVE while every comparison so far has
 * tied, LESS or GREATER once one has not.
 */
package collect;

import java.util.Comparator;

// A comparison chain: the first comparison that is not a tie decides, later ones are skipped.
public final class CompareChain {

    public static final CompareChain ACTIVE = new CompareChain(0);
    private static final CompareChain LESS = new CompareChain(-1);
    private static final CompareChain GREATER = new CompareChain(1);

    private final int result;

    private CompareChain(int result) {
        this.result = result;
    }

    public CompareChain classify(int r) {
        // Maps any sign to a shared constant; for example, Integer.compare(3, 7) gives -1, which
        // becomes LESS, whose result() is -1.
        return r < 0 ? LESS : r > 0 ? GREATER : ACTIVE;
    }

    public CompareChain compareInts(int a, int b) {
        // Once the chain is decided it returns itself without comparing, so compareInts(1, 2) on
        // GREATER stays GREATER.
        return this == ACTIVE ? classify(Integer.compare(a, b)) : this;
    }

    public CompareChain compareWith(Object a, Object b, Comparator c) {
        return this == ACTIVE ? classify(c.compare(a, b)) : this;
    }

    public int result() {
        return result;
    }
}
