package listeners;

// Declares no method of its own: CallbackDispatcher's refreshSpanCount serves it.
public interface ClickAction {
}
