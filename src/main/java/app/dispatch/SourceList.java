package app.dispatch;

import source.LoadListener;

public final class SourceList {

    public LoadListener listener;

    public SourceList(LoadListener listener) {
        this.listener = listener;
    }

    // Forwards load events to the outer list's listener.
    public static final class Forwarder {

        public final SourceList outer;

        public Forwarder(SourceList outer) {
            this.outer = outer;
        }
    }
}
