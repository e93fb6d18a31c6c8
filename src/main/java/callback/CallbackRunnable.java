package callback;

import bridge.SpiderJsBridge;

/** Delivers a callback on the main thread; kind picks which. */
public class CallbackRunnable implements Runnable {

    private final Object target;
    private final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) ((SpiderJsBridge) target).onRestored();
    }
}
