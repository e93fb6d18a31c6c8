package app.ui.binding;

/** The binding of the player container's header; the bindings only hold it, so it has no members yet. */
public final class VodHeaderBinding {
}
