package app.dispatch;

import playback.Flags;
import playback.Session;
import util.ListenerList;

public final class Request implements ListenerList.FinishedEvent, ListenerList.Event {
    public final SidePanel conductor;

    public Request(SidePanel sidePanel) {
        this.conductor = sidePanel;
    }

    /**
     * Hands the conductor's current state to the listener; the target must be a Session.Listener,
     * or the cast throws.
     */
    @Override
    public final void invoke(Object obj) {
        SidePanel conductor = this.conductor;
        ((Session.Listener) obj).onStateChanged(conductor.state);
    }

    /**
     * Each call wraps the given flags in a new Session.Events.
     */
    @Override
    public final void invokeWith(Object obj, Flags flags) {
        SidePanel conductor = this.conductor;
        Session.Listener listener = (Session.Listener) obj;
        Session session = conductor.session;
        listener.onEvents(new Session.Events(flags));
    }
}
