// Stand-in for AndroidX's LifecycleRegistry: holds the state the handled events lead to.
package androidx.lifecycle;

public class LifecycleRegistry extends Lifecycle {

    public State state = State.INITIALIZED;

    public void handleLifecycleEvent(Event event) {
        state = event.state;
    }
}
