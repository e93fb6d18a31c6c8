/*
 * Wraps a state snapshot and a kind so one Session.Listener callback can be replayed later against
 * each target: kind 0 sends the current value, kind 1 the info details, any other kind a
 * transition.
 */
package app.dispatch;

import playback.Session;
import util.ListenerList;

public final class DeferredCall implements ListenerList.Event {

    public final int kind;
    public final StateSnapshot snapshot;

    @Override
    public void invoke(Object target) {

        switch (this.kind) {

            case 0:
                ((Session.Listener) target).onValueChanged(snapshot.currentValue());
                break;

            case 1:
                ((Session.Listener) target).onDetailsChanged(snapshot.info.details);
                break;

            // Every kind other than 0 or 1 lands here.
            default:
                ((Session.Listener) target)
                        .onTransition(snapshot.previous, snapshot.current);
                break;
        }
    }

    public DeferredCall(StateSnapshot snapshot, int kind) {
        this.kind = kind;
        this.snapshot = snapshot;
    }
}
