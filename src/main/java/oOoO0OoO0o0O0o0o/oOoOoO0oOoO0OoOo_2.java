package oOoO0OoO0o0O0o0o;

public interface oOoOoO0oOoO0OoOo_2 {

    void invoke(Throwable cause);
}
