/*
 * Wraps the given recycler view in a Binding created once in the constructor, so callers reach it
 * as binding.recycler.
 */
package ui;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

/** A page showing a list. */
public class ListPage {

    public final Binding binding;

    public ListPage(CustomRecyclerView recycler) {
        binding = new Binding(recycler);
    }

    public static class Binding {

        public final CustomRecyclerView recycler;

        /**
         * Package-private, so only classes in ui can create a Binding.
         */
        Binding(CustomRecyclerView recycler) {
            this.recycler = recycler;
        }
    }
}
