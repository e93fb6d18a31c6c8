/*
 * Bundles the views of an input row (icon, label, hint, action text and a CustomEditText inside a
 * RelativeLayout) so callers reach them as fields instead of looking them up, and getRoot hands
 * back the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fongmi.android.tv.ui.custom.CustomEditText;

public final class InputBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView icon;
    public final TextView label;
    public final TextView hint;
    public final TextView action;
    public final CustomEditText editText;

    /**
     * Stores the references as given; no argument is checked for null.
     */
    public InputBinding(RelativeLayout root, ImageView icon, TextView label, TextView hint, TextView action, CustomEditText editText) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.hint = hint;
        this.action = action;
        this.editText = editText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
