package database;

import java.util.Arrays;
import java.util.List;

// A compiled statement whose binds are intercepted for logging.
public final class InterceptorProgram {
    public final List<Object> bindArgs;

    public InterceptorProgram(Object[] bindArgs) {
        this.bindArgs = Arrays.asList(bindArgs.clone());
    }
}
