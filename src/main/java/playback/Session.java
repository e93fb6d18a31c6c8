package playback;

import util.ListenerList;

/** A playing session: its listeners hear of its state, its items and what changed. */
public final class Session {

    public final ListenerList listeners = new ListenerList();

    public interface Listener {

        void onValueChanged(int value);

        void onDetailsChanged(Object details);

        void onTransition(int previous, int current);

        void onStateChanged(int state);

        void onEvents(Events events);
    }

    public static final class Events {

        public final Flags flags;

        public Events(Flags flags) {
            this.flags = flags;
        }
    }
}
