/*
 * Holds the views of a playback control bar: twelve TextView controls and a CustomSeekView, with a
 * LinearLayout that getRoot returns. The constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fongmi.android.tv.ui.custom.CustomSeekView;

public final class PlaybackControlBinding implements ViewBindings.ViewBinding {

    public final TextView control1;
    public final TextView control2;
    public final TextView control3;
    public final TextView control4;
    public final TextView control5;
    public final TextView control6;
    public final TextView control7;
    public final TextView control8;
    public final TextView control9;
    public final TextView control10;
    public final TextView control11;
    public final TextView control12;
    public final LinearLayout root;
    /**
     * Apart from root, seekView is the only field that is not a TextView.
     */
    public final CustomSeekView seekView;

    /**
     * Parameter order differs from the field list. seekView comes right after control9 and before
     * control10, so callers must follow that order. The controls are all TextViews, so a shifted
     * argument still compiles but binds the wrong control.
     */
    public PlaybackControlBinding(
            LinearLayout root, TextView control1, TextView control2,
            TextView control3, TextView control4, TextView control5,
            TextView control6, TextView control7, TextView control8,
            TextView control9, CustomSeekView seekView, TextView control10,
            TextView control11, TextView control12) {
        this.root = root;
        this.control1 = control1;
        this.control2 = control2;
        this.control3 = control3;
        this.control4 = control4;
        this.control5 = control5;
        this.control6 = control6;
        this.control7 = control7;
        this.control8 = control8;
        this.control9 = control9;
        this.seekView = seekView;
        this.control10 = control10;
        this.control11 = control11;
        this.control12 = control12;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
