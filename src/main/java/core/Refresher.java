package core;

/** Reloads what its owner shows. */
public class Refresher {

    private final Runnable reload;

    public Refresher(Runnable reload) {
        this.reload = reload;
    }

    public void refresh() {
        reload.run();
    }
}
