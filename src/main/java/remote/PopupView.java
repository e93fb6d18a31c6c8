package remote;

import android.content.Context;
import android.widget.ImageView;

import ui.ViewDialog;

/** A popup's content (an image such as a QR code), shown in its own dialog. */
public class PopupView extends ImageView {

    public ViewDialog dialog;
    public Runnable pendingTask;

    public PopupView(Context context) {
        super(context);
    }
}
