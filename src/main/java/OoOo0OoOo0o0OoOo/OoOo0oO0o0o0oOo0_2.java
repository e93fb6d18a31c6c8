package OoOo0OoOo0o0OoOo;

import oOoO0OoO0o0O0o0o.oOoOoO0oOoO0OoOo_2;

/** A result with the callback to run if it is cancelled. */
public class OoOo0oO0o0o0oOo0_2 {

    public final Object result;
    public final oOoOoO0oOoO0OoOo_2 onCancellation;

    public OoOo0oO0o0o0oOo0_2(Object result, oOoOoO0oOoO0OoOo_2 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
