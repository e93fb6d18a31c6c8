package app.ui.binding;

/** Holds the ViewBinding contract under this package's name. */
public final class ViewBindings {

    private ViewBindings() {
    }

    public interface ViewBinding extends androidx.viewbinding.ViewBinding {
    }
}
