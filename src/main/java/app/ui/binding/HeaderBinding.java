/*
 * Holds the views of a header layout (a LinearLayout root, an icon and a title) and exposes the
 * root through the ViewBinding contract, with getRoot delegating to getLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {

    public final int type;
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;

    @Override
    public final View getRoot() {
        // Both branches delegate to getLayout, so the type value never changes the returned view.
        switch (this.type) {
            case 0:
                return getLayout();
            default:
                return getLayout();
        }
    }

    public final LinearLayout getLayout() {
        // Every type returns the same root field, so the switch has no effect on the result.
        switch (this.type) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }

    public HeaderBinding(LinearLayout root, ImageView icon, TextView title, int type) {
        this.type = type;
        this.root = root;
        this.icon = icon;
        this.title = title;
    }
}
