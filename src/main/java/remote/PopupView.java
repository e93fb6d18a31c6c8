package remote;

import android.content.Context;
import android.widget.ImageView;

import ui.ViewDialog;

/** A popup's content (an image such as a QR code); IndexedTask 24 moves it into its dialog. */
public class PopupView extends ImageView {

    public ViewDialog dialog;
    public Runnable pendingTask;

    public PopupView(Context context) {
        super(context);
    }
}
