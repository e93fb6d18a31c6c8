package engine;

public final class EngineHooks {

    // Declares no method of its own: CallbackDispatcher's accept serves it.
    public interface Callback {
    }
}
