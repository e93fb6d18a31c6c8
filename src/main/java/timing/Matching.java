/*
 * Holds only a nested listener interface whose invoke receives one untyped target.
 */
package timing;

public final class Matching {

    public interface MatchListener {

        void invoke(Object target);
    }
}
