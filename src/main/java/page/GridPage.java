package page;

import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;

/** A page showing a grid; IndexedTask 26 brings it back to its first item. */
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
