package OoOoO0O0Oo0O0Oo0;

import oOoO0OoO0o0O0o0o.OoOo0oOoO0Oo0Oo0_2;

/** A scope over a context. */
public class OoOoO0O0o0oOoO0O implements oOoOoOo0O0O0oO0o_2 {

    public final OoOo0oOoO0Oo0Oo0_2 context;

    public OoOoO0O0o0oOoO0O(OoOo0oOoO0Oo0Oo0_2 context) {
        this.context = context;
    }
}
