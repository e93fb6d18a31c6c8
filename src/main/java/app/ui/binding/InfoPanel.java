package app.ui.binding;

/** The binding of the player screen's info panel; the bindings only hold it, so it has no members yet. */
public final class InfoPanel {
}
