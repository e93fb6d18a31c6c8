package core;

import java.util.HashSet;
import java.util.Set;

/** Reloads what its owner shows. */
public class Refresher {

    public static final Set<Integer> CODES = new HashSet<>();
    private final Runnable reload;

    public Refresher(Runnable reload) {
        this.reload = reload;
    }

    public void refresh() {
        reload.run();
    }
}
