package dialog;

import android.content.Context;

public class ChoiceDialog extends RecyclerDialog {

    public ChoiceDialog(Context context) {
        super(context, 24);
    }
}
