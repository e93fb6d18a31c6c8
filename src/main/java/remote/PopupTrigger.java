package remote;

/** Shows its PopupView in a dialog. */
public class PopupTrigger {

    public final PopupView view;

    public PopupTrigger(PopupView view) {
        this.view = view;
    }
}
