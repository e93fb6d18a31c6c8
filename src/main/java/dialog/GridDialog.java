package dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.leanback.widget.VerticalGridView;

import java.util.List;

import app.task.DispatchRunnable;
import bean.GridItem;

/**
 * Shows one cell per item in a grid, and selects the chosen cell when it shows. Picking a cell
 * makes it the current one.
 */
public class GridDialog extends Dialog {

    public final Binding binding;
    public final List<GridItem> items;

    public GridDialog(Context context, List<GridItem> items) {
        super(context);
        this.items = items;
        binding = new Binding(new VerticalGridView(context));
        Dialogs.rows(binding.grid, items, Dialogs.choose(this, "current_index"));
        setContentView(binding.grid);
        setOnShowListener(dialog -> binding.grid.post(new DispatchRunnable(this, 22)));
    }

    public static class Binding {

        public final VerticalGridView grid;

        Binding(VerticalGridView grid) {
            this.grid = grid;
        }
    }
}
