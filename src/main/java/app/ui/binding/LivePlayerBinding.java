/*
 * Gathers the views of a playback screen into final fields: a FrameLayout root, two
 * CustomLiveListView lists, an IjkVideoView, two media3 PlayerViews, overlay views and three
 * nested bindings. The nested PlaybackControlBinding, PlayerControlBinding and GridItemBinding
 * expose their own views, so callers reach included layouts through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.fongmi.android.tv.ui.custom.CustomLiveListView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class LivePlayerBinding implements ViewBinding {

    public final FrameLayout root;

    public final CustomLiveListView listView;

    public final PlaybackControlBinding controller;

    public final PlayerControlBinding header;

    public final View overlay;

    public final CustomLiveListView listView2;

    public final IjkVideoView player;

    public final LinearLayout layout;

    public final PlayerView playerView;

    public final PlayerView playerView2;

    public final FrameLayout overlay2;

    public final GridItemBinding gridItem;

    /**
     * Assigns each argument to its field unchecked, so whatever the caller passes, including null,
     * is exactly what the fields and getRoot expose.
     */
    public LivePlayerBinding(FrameLayout root, CustomLiveListView listView,
                             PlaybackControlBinding controller, PlayerControlBinding header,
                             View overlay, CustomLiveListView listView2,
                             IjkVideoView player, LinearLayout layout,
                             PlayerView playerView, PlayerView playerView2,
                             FrameLayout overlay2, GridItemBinding gridItem) {
        this.root = root;
        this.listView = listView;
        this.controller = controller;
        this.header = header;
        this.overlay = overlay;
        this.listView2 = listView2;
        this.player = player;
        this.layout = layout;
        this.playerView = playerView;
        this.playerView2 = playerView2;
        this.overlay2 = overlay2;
        this.gridItem = gridItem;
    }

    @Override
    public final View getRoot() {
        // The root FrameLayout is the view to attach when this binding is shown.
        return this.root;
    }
}
