package app.dispatch;

import playback.Flags;
import playback.Session;
import util.ListenerList;

public final class Request implements ListenerList.FinishedEvent, ListenerList.Event {
    public final SidePanel panel;

    public Request(SidePanel panel) {
        this.panel = panel;
    }

    /**
     * Hands the panel's current state to the listener; the target must be a Session.Listener,
     * or the cast throws.
     */
    @Override
    public final void invoke(Object target) {
        ((Session.Listener) target).onStateChanged(panel.state);
    }

    /**
     * Each call wraps the given flags in a new Session.Events.
     */
    @Override
    public final void invokeWith(Object target, Flags flags) {
        Session.Listener listener = (Session.Listener) target;
        listener.onEvents(new Session.Events(flags));
    }
}
