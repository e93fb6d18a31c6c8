package app.task;

/** Holds a callback that its creator hands in. */
public class CallbackOwner {

    public final Runnable callback;

    public CallbackOwner(Runnable callback) {
        this.callback = callback;
    }

    public static void runCallback(CallbackOwner owner) {
        owner.callback.run();
    }
}
