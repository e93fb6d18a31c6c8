package util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import playback.Flags;

/** The listeners of one source; each event is handed to every listener in the order they came. */
public final class ListenerList {

    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void send(Event event) {
        for (Object listener : listeners) event.invoke(listener);
    }

    public void send(FinishedEvent event, Flags flags) {
        for (Object listener : listeners) event.invokeWith(listener, flags);
    }

    public interface Event {

        void invoke(Object target);
    }

    public interface FinishedEvent {

        void invokeWith(Object target, Flags flags);
    }
}
