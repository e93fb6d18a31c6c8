package database;

// A compiled statement whose binds are intercepted for logging.
public final class InterceptorProgram {
}
