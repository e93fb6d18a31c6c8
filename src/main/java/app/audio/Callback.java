/*
 * Receives an audio result value or an error; Holder keeps one callback.
 */
package app.audio;

public interface Callback {

    void onResult(Result.Value value);

    void onError(Exception e);

    final class Holder {

        public final Callback callback;

        public Holder(Callback callback) {
            this.callback = callback;
        }
    }
}
