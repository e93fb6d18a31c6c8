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
     * Fields follow argument order, not names: ivQrcode is a TextView stored as hint, tvPosition
     * becomes action and tvDrawful becomes editText.
     */
    public InputBinding(RelativeLayout root, ImageView ivImage, TextView tvName, TextView ivQrcode, TextView tvPosition, CustomEditText tvDrawful) {
        this.root = root;
        this.icon = ivImage;
        this.label = tvName;
        this.hint = ivQrcode;
        this.action = tvPosition;
        this.editText = tvDrawful;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
