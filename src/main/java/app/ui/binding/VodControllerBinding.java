package app.ui.binding;

/** The binding of the player container's controller; the bindings only hold it, so it has no members yet. */
public final class VodControllerBinding {
}
