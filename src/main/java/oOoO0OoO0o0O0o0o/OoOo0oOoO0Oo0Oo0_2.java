package oOoO0OoO0o0O0o0o;

public interface OoOo0oOoO0Oo0Oo0_2 {
}
