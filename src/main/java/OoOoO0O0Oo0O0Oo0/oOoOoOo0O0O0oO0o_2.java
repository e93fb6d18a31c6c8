package OoOoO0O0Oo0O0Oo0;

public interface oOoOoOo0O0O0oO0o_2 {
}
