package dialog;

import android.content.Context;

public class ListDialog extends RecyclerDialog {

    public ListDialog(Context context) {
        super(context, 20);
    }
}
