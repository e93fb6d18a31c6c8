/*
 * Binds either of two layouts through one class. Type 0 wraps a FrameLayout player screen whose
 * nested header and controller bindings sit in the Object fields icon and year, while type 1 wraps
 * a RelativeLayout list item built by inflate. inflate creates the binding from a layout resource
 * and fails fast when a required child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.baitang.R;
import com.google.android.material.imageview.ShapeableImageView;

import support.ViewFinder;
import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class VodItemBinding implements ViewBinding {
    public final int type;

    public final ViewGroup root;

    public final Object icon;

    public final View name;

    public final View remark;

    public final View site;

    public final View delete;

    public final Object year;

    /**
     * Type 0 reuses the item field names for other roles: the IjkVideoView sits in name, the two
     * PlayerViews in remark and site, and the webView frame in delete.
     */
    public VodItemBinding(FrameLayout root,
                         VodHeaderBinding header,
                         IjkVideoView playerView,
                         PlayerView loadingView,
                         PlayerView upnpServer,
                         FrameLayout webView,
                         VodControllerBinding controller) {
        this.type = 0;
        this.root = root;
        this.icon = header;
        this.name = playerView;
        this.remark = loadingView;
        this.site = upnpServer;
        this.delete = webView;
        this.year = controller;
    }

    @Override
    public final View getRoot() {
        switch (this.type) {
            case 0:
                // Type 0 returns the FrameLayout directly rather than going through getLayout,
                // which casts to RelativeLayout.
                return (FrameLayout) this.root;
            case 1:
                return getLayout();
            default:
                return getLayout();
        }
    }

    public final RelativeLayout getLayout() {
        switch (this.type) {
            case 1:
                return (RelativeLayout) this.root;
            default:
                return (RelativeLayout) this.root;
        }
    }

    /**
     * The type is supplied by the caller; inflate passes 1.
     */
    public VodItemBinding(RelativeLayout root, View delete, ImageView image, TextView name, TextView remark, TextView site, TextView year, int type) {
        this.type = type;
        this.root = root;
        this.delete = delete;
        this.icon = image;
        this.name = name;
        this.remark = remark;
        this.site = site;
        this.year = year;
    }

    public static VodItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false keeps the view detached; parent only supplies layout parameters, and the
        // caller attaches the root later.
        View root = inflater.inflate(R.layout.adapter_vod, parent, false);
        // id always names the view currently being looked up. Example: if name is missing, id
        // holds R.id.name when control falls out of the nested checks, and the exception message
        // reports that resource name.
        int id = R.id.delete;
        ShapeableImageView delete = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.delete);
        if (delete != null) {
            id = R.id.image;
            ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.image);
            if (image != null) {
                id = R.id.name;
                TextView name = (TextView) ViewFinder.findChildViewById(root, R.id.name);
                if (name != null) {
                    id = R.id.remark;
                    TextView remark = (TextView) ViewFinder.findChildViewById(root, R.id.remark);
                    if (remark != null) {
                        id = R.id.site;
                        TextView site = (TextView) ViewFinder.findChildViewById(root, R.id.site);
                        if (site != null) {
                            id = R.id.year;
                            TextView year = (TextView) ViewFinder.findChildViewById(root, R.id.year);
                            if (year != null) {
                                return new VodItemBinding((RelativeLayout) root, delete, image, name, remark, site, year, 1);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the root is cast to RelativeLayout only after
        // all six views are found.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
