package OoOo0OoOo0o0OoOo;

/** A state that completed with an exception. */
public class OoOoO0O0o0oOoO0O {

    public final Throwable oOoOoOoOoOoOoO0o;

    public OoOoO0O0o0oOoO0O(Throwable cause) {
        this.oOoOoOoOoOoOoO0o = cause;
    }
}
