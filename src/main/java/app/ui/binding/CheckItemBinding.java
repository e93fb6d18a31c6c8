/*
 * Holds direct references to one check item row's views, the check box, two images and the text.
 * The constructor fills each final field once, and getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckItemBinding implements ViewBinding {

    public final LinearLayout root;
    public final LinearLayout container;
    public final MaterialCheckBox checkBox;
    public final ImageView imageA;
    public final ImageView imageB;
    public final TextView text;

    /**
     * Parameters arrive in a different order from the fields. Because imageA and imageB share a
     * type, swapping them still compiles.
     */
    public CheckItemBinding(
        LinearLayout root,
        MaterialCheckBox checkBox,
        ImageView imageA,
        LinearLayout container,
        TextView text,
        ImageView imageB
    ) {
        this.root = root;
        this.checkBox = checkBox;
        this.imageA = imageA;
        this.container = container;
        this.text = text;
        this.imageB = imageB;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
