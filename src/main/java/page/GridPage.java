/*
 * Wraps the given grid in a Binding so callers reach it as binding.grid. Nothing else is done with
 * the grid.
 */
package page;

import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;

/** A page showing a grid. */
public class GridPage {

    public final Binding binding;

    public GridPage(CustomVerticalGridView grid) {
        binding = new Binding(grid);
    }

    public static class Binding {

        public final CustomVerticalGridView grid;

        Binding(CustomVerticalGridView grid) {
            this.grid = grid;
        }
    }
}
