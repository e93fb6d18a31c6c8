/*
 * Wraps two text views, a label and a sub-label, and uses the label itself as the root. The class
 * does no inflating, so the caller must build both views and pass them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class MultiTextBinding implements ViewBindings.ViewBinding {

    public final int variant;
    public final TextView labelView;
    /**
     * Neither root getter ever returns subLabelView, so this field is the only way to reach it.
     */
    public final TextView subLabelView;

    /**
     * Arguments are stored as given with no null checks, so a null label makes both root getters
     * return null.
     */
    public MultiTextBinding(TextView label, TextView subLabel, int variant) {
        this.variant = variant;
        this.labelView = label;
        this.subLabelView = subLabel;
    }

    @Override
    public View getRoot() {
        // Cases 0 to 4 and default all lead to labelView, so any variant, including
        // out-of-range ones, gives the same root.
        switch (variant) {
            case 0:
                return getRootTextView();
            case 1:
                return getRootTextView();
            case 2:
                return getRootTextView();
            case 3:
                return getRootTextView();
            case 4:
                return getRootTextView();
            default:
                return getRootTextView();
        }
    }

    // Every layout variant shares the same root text view.
    public TextView getRootTextView() {
        switch (variant) {
            case 0:
                return labelView;
            case 1:
                return labelView;
            case 2:
                return labelView;
            case 3:
                return labelView;
            case 4:
                return labelView;
            default:
                return labelView;
        }
    }

}
