package OoOoOoOoO0oO0oOo;

public interface oOoOo0O0Oo0o0OoO_2<T> {

    boolean apply(T input);
}
