package dialog;

import android.app.Dialog;
import android.content.Context;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import app.task.DispatchRunnable;

/** A dialog that shows one list and, when it shows, scrolls it by its DispatchRunnable task. */
public class RecyclerDialog extends Dialog {

    public final Binding binding;

    RecyclerDialog(Context context, int taskId) {
        super(context);
        binding = new Binding(new CustomRecyclerView(context));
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
