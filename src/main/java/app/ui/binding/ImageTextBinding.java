package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps a row made of an icon and a label, with container as the root.
 */
public final class ImageTextBinding implements ViewBindings.ViewBinding {

    public final int variant;
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView labelView;

    public ImageTextBinding(LinearLayout container, ImageView iconView, TextView labelView, int variant) {
        this.variant = variant;
        this.container = container;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    public View getRoot() {
        // Every value of variant, including negatives, ends at the same container, so the
        // count never changes which view is returned.
        switch (variant) {
            case 0:
                return getContainer();
            default:
                return getContainer();
        }
    }

    // Every layout variant shares the same root container.
    public LinearLayout getContainer() {
        switch (variant) {
            case 0:
                return container;
            default:
                return container;
        }
    }

}
