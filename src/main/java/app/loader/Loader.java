package app.loader;

import app.model.Snapshot;
import app.state.Status;

/** Keeps what its requests delivered last: an error, a snapshot, a status. */
public class Loader {

    public Exception error;
    public Snapshot snapshot;
    public Status status;

    public void onError(Exception e) {
        error = e;
    }

    public void onSnapshot(Snapshot s) {
        snapshot = s;
    }

    public void onStatus(Status s) {
        status = s;
    }

    public static class Request {

        public final Loader loader;

        public Request(Loader loader) {
            this.loader = loader;
        }
    }
}
