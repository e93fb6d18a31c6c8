package app.dispatch;

import playback.Session;
import util.ListenerList;

public final class DeferredCall implements ListenerList.Event {

    public final int kind;
    public final StateSnapshot keyValueParam;

    @Override
    public void invoke(Object target) {

        // Kind 0 reports the current value and kind 1 the details. Any other kind reports the
        // transition from previous to current.
        switch (this.kind) {

            case 0:
                StateSnapshot param1 = this.keyValueParam;
                ((Session.Listener) target).onValueChanged(param1.currentValue());
                break;

            case 1:
                StateSnapshot param2 = this.keyValueParam;
                ((Session.Listener) target).onDetailsChanged(param2.info.details);
                break;

            default:
                StateSnapshot param3 = this.keyValueParam;
                ((Session.Listener) target)
                        .onTransition(param3.previous, param3.current);
                break;
        }
    }

    public DeferredCall(StateSnapshot stateSnapshot, int i) {
        this.kind = i;
        this.keyValueParam = stateSnapshot;
    }
}
