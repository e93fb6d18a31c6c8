package dialog;

import android.content.Context;

public class OptionDialog extends RecyclerDialog {

    public OptionDialog(Context context) {
        super(context, 23);
    }
}
