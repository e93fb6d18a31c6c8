package oOoO0O0Oo0OoOo0O;

/** Holds a result that may be a failure. */
public final class oOoOoOo0O0O0oO0o_2 {

    public static Throwable oOoOoOoOoOoOoO0o(Object result) {
        return result instanceof oOoOoOoOoOoOoO0o_2 ? ((oOoOoOoOoOoOoO0o_2) result).oOoOo0O0Oo0O0o0o : null;
    }

    public static final class oOoOoOoOoOoOoO0o_2 {

        public final Throwable oOoOo0O0Oo0O0o0o;

        public oOoOoOoOoOoOoO0o_2(Throwable exception) {
            this.oOoOo0O0Oo0O0o0o = exception;
        }
    }
}
