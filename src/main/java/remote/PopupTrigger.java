package remote;

/** Shows its PopupView in a dialog when run through IndexedTask 24. */
public class PopupTrigger {

    public final PopupView view;

    public PopupTrigger(PopupView view) {
        this.view = view;
    }
}
