package oOoO0o0o0o0o0oOo;

public interface oOoOo0OoOo0o0oO0_2 {
}
