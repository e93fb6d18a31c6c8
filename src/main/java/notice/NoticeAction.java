package notice;

/** The action attached to a notice. */
public class NoticeAction {

    private final Runnable action;

    public NoticeAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        action.run();
    }
}
