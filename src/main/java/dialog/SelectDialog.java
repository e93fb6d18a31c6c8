package dialog;

import android.content.Context;

import java.util.List;

import adapter.OptionAdapter;
import bean.ListItem;

public class SelectDialog extends RecyclerDialog {

    public final OptionAdapter adapter;

    public SelectDialog(Context context, List<ListItem> items) {
        super(context, 25);
        adapter = new OptionAdapter(items);
    }
}
