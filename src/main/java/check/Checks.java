/*
 * Null checks that throw a NullPointerException with no message; checkNotNull only delegates to
 * verify.
 */
package check;

public final class Checks {

    public static void verify(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void checkNotNull(Object value) {
        verify(value);
    }
}
