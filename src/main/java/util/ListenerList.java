package util;

import playback.Flags;

public final class ListenerList {

    public interface Event {

        void invoke(Object target);
    }

    public interface FinishedEvent {

        void invokeWith(Object target, Flags flags);
    }
}
