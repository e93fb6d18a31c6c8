package OoOoOoOoO0oO0oOo;

public class OoOoOo0O0o0oO0o0_2 {

    public static final OoOoOo0O0o0oO0o0_2 oOoOoOoOoOoOoO0o = new OoOoOo0O0o0oO0o0_2();
}
