/*
 * Keeps one row's layout, two texts and two plain views together with an integer viewType. Both
 * currentContainer and getRoot branch on that type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class OptionRowBinding implements ViewBinding {

    private static final int TYPE_A = 0;
    public final int viewType;
    public final LinearLayout container;
    public final TextView textA;
    public final TextView textB;
    public final View viewA;
    public final View viewB;

    public OptionRowBinding(
        LinearLayout container,
        TextView textA,
        TextView textB,
        View viewA,
        View viewB,
        int viewType
    ) {
        this.viewType = viewType;
        this.container = container;
        this.textA = textA;
        this.textB = textB;
        this.viewA = viewA;
        this.viewB = viewB;
    }

    /**
     * Type 0 and every other value reach the same container, so a viewType of 5 still yields
     * container.
     */
    public final LinearLayout currentContainer() {
        switch (viewType) {
            case TYPE_A -> { return container; }
        }
        return container;
    }

    /**
     * Both paths delegate to currentContainer, so the root is always the container field and never
     * textA, textB, viewA or viewB.
     */
    @Override
    public final View getRoot() {
        switch (viewType) {
            case TYPE_A -> { return currentContainer(); }
        }
        return currentContainer();
    }

}
