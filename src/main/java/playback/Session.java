package playback;

public final class Session {

    public interface Listener {

        default void onValueChanged(int value) {
        }

        default void onDetailsChanged(Object details) {
        }

        default void onTransition(int previous, int current) {
        }

        default void onStateChanged(int state) {
        }

        default void onEvents(Events events) {
        }
    }

    public static final class Events {

        public final Flags flags;

        public Events(Flags flags) {
            this.flags = flags;
        }
    }
}
