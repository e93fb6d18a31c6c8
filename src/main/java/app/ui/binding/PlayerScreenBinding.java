/*
 * Collects the views of a player screen in one object. These include an IjkVideoView, two Media3
 * PlayerViews, a DanmakuView, many TextViews, several grid views and three panel objects. The
 * constructor stores each argument in the field of the same name, and getRoot returns the outer
 * ProgressLayout. No view is created or looked up here, so the caller must resolve every child
 * before building the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.PlayerView;

import com.fongmi.android.tv.ui.custom.CustomHorizontalGridView;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class PlayerScreenBinding implements ViewBindings.ViewBinding {

    /**
     * root and loadingLayout are both ProgressLayout fields. getRoot returns only root, so
     * loadingLayout is a separate object unless the caller passes the same instance for both.
     */
    public final ProgressLayout root;
    public final TextView actorView;
    public final TextView directorView;
    public final CustomHorizontalGridView castGrid;
    public final TextView durationView;
    public final TextView hintView;
    /**
     * InfoPanel, OptionPanel and SidePanel are not imported, so they resolve to types in this same
     * package.
     */
    public final InfoPanel infoPanel;
    public final DanmakuView danmakuView;
    public final TextView introView;
    public final TextView progressText;
    public final OptionPanel optionPanel;
    public final CustomHorizontalGridView episodeGrid;
    public final VerticalGridView sidebarGrid;
    public final CustomHorizontalGridView historyGrid;
    /**
     * Three playback views are held at once: videoView from the ijk library, and exoPlayerView and
     * playerView from Media3. The binding itself does not pick which one is used.
     */
    public final IjkVideoView videoView;
    public final TextView scoreView;
    public final TextView speedView;
    public final CustomHorizontalGridView recommendGrid;
    public final ProgressLayout loadingLayout;
    public final CustomHorizontalGridView sourceGrid;
    public final HorizontalGridView nameView;
    public final TextView subtitleView;
    public final NestedScrollView scrollView;
    public final TextView tagView;
    public final PlayerView exoPlayerView;
    public final PlayerView playerView;
    public final TextView timeView;
    public final FrameLayout overlayLayout;
    public final SidePanel sidePanel;
    public final TextView titleView;

    /**
     * Many parameters share a type: five CustomHorizontalGridViews, two PlayerViews, two
     * ProgressLayouts and many TextViews. Arguments passed in a shifted order still compile but
     * bind the wrong view, so keep the order matching the field list.
     */
    public PlayerScreenBinding(
            ProgressLayout root, TextView actorView, TextView directorView,
            CustomHorizontalGridView castGrid, TextView durationView, TextView hintView, InfoPanel infoPanel,
            DanmakuView danmakuView, TextView introView, TextView progressText, OptionPanel optionPanel,
            CustomHorizontalGridView episodeGrid, VerticalGridView sidebarGrid, CustomHorizontalGridView historyGrid,
            IjkVideoView videoView, TextView scoreView, TextView speedView,
            CustomHorizontalGridView recommendGrid, ProgressLayout loadingLayout, CustomHorizontalGridView sourceGrid,
            HorizontalGridView nameView, TextView subtitleView, NestedScrollView scrollView,
            TextView tagView, PlayerView exoPlayerView, PlayerView playerView, TextView timeView,
            FrameLayout overlayLayout, SidePanel sidePanel, TextView titleView) {
        this.root = root;
        this.actorView = actorView;
        this.directorView = directorView;
        this.castGrid = castGrid;
        this.durationView = durationView;
        this.hintView = hintView;
        this.infoPanel = infoPanel;
        this.danmakuView = danmakuView;
        this.introView = introView;
        this.progressText = progressText;
        this.optionPanel = optionPanel;
        this.episodeGrid = episodeGrid;
        this.sidebarGrid = sidebarGrid;
        this.historyGrid = historyGrid;
        this.videoView = videoView;
        this.scoreView = scoreView;
        this.speedView = speedView;
        this.recommendGrid = recommendGrid;
        this.loadingLayout = loadingLayout;
        this.sourceGrid = sourceGrid;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.scrollView = scrollView;
        this.tagView = tagView;
        this.exoPlayerView = exoPlayerView;
        this.playerView = playerView;
        this.timeView = timeView;
        this.overlayLayout = overlayLayout;
        this.sidePanel = sidePanel;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
