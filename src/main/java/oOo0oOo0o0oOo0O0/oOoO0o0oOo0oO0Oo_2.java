package oOo0oOo0o0oOo0O0;

public interface oOoO0o0oOo0oO0Oo_2 {
}
