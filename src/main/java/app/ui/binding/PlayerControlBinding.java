/*
 * Groups the player control views under one outer linear layout that getRoot returns. These are a
 * seek view, speed and subtitle size views, and six text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.fongmi.android.tv.ui.custom.CustomUpDownView;

public final class PlayerControlBinding implements ViewBinding {

    public final LinearLayout root;
    public final CustomSeekView seekView;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final CustomUpDownView speedView;
    public final CustomUpDownView subtitleSizeView;

    /**
     * The seek view is the seventh argument and text6 comes last, after the two up/down views, so
     * positional callers must follow this order rather than the field list. speedView and
     * subtitleSizeView share a type and would silently accept each other's view.
     */
    public PlayerControlBinding(
        LinearLayout root,
        TextView text1,
        TextView text2,
        TextView text3,
        TextView text4,
        TextView text5,
        CustomSeekView seekView,
        CustomUpDownView speedView,
        CustomUpDownView subtitleSizeView,
        TextView text6
    ) {
        this.root = root;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.seekView = seekView;
        this.speedView = speedView;
        this.subtitleSizeView = subtitleSizeView;
        this.text6 = text6;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
