/*
 * Gathers the search bar views under a RelativeLayout that getRoot returns: an icon, an edit field
 * and five text views. The fields are final and set once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fongmi.android.tv.ui.custom.CustomEditText;

public final class SearchBarBinding implements ViewBinding {

    public final RelativeLayout root;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final CustomEditText input;
    public final ImageView icon;

    /**
     * The icon is the second argument and the edit field is the last. The five texts sit between
     * them in numeric order.
     */
    public SearchBarBinding(
        RelativeLayout root,
        ImageView icon,
        TextView text1,
        TextView text2,
        TextView text3,
        TextView text4,
        TextView text5,
        CustomEditText input
    ) {
        this.root = root;
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.input = input;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
