package dialog;

import android.app.Dialog;
import android.content.Context;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import java.util.List;

import adapter.OptionAdapter;
import app.task.DispatchRunnable;

/**
 * A dialog that lists its items, one row each, and when it shows, scrolls the list by its
 * DispatchRunnable task. Picking a row stores its position under the dialog's key, if any.
 */
public class RecyclerDialog extends Dialog {

    public final Binding binding;
    public final OptionAdapter adapter;

    RecyclerDialog(Context context, int taskId, List<?> items, String key) {
        super(context);
        binding = new Binding(new CustomRecyclerView(context));
        adapter = new OptionAdapter(items);
        binding.recycler.setAdapter(adapter);
        Dialogs.rows(binding.recycler, items, Dialogs.choose(this, key));
        setContentView(binding.recycler);
        setOnShowListener(dialog -> binding.recycler.post(new DispatchRunnable(this, taskId)));
    }

    public static class Binding {

        public final CustomRecyclerView recycler;

        Binding(CustomRecyclerView recycler) {
            this.recycler = recycler;
        }
    }
}
