package dialog;

import android.content.Context;

public class MenuDialog extends RecyclerDialog {

    public MenuDialog(Context context) {
        super(context, 21);
    }
}
