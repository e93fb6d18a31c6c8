/*
 * Bundles the home screen views into final fields that the constructor fills once. getRoot returns
 * the outer linear layout, and every other view is reached through the public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fongmi.android.tv.ui.custom.CustomHorizontalGridView;
import com.fongmi.android.tv.ui.custom.CustomTitleView;
import com.fongmi.android.tv.ui.custom.CustomViewPager;

public final class HomeBinding implements ViewBinding {

    public final LinearLayout root;
    public final LinearLayout container;
    public final LinearLayout footer;
    public final CustomHorizontalGridView gridView;
    public final ImageView imageA;
    public final ImageView imageB;
    public final TextView title;
    public final CustomTitleView titleView;
    public final CustomViewPager viewPager;

    /**
     * Arguments are matched by position. The linear layouts root and container share a type, and
     * so do the two images, so exchanging either pair compiles but binds the wrong view.
     */
    public HomeBinding(
        LinearLayout root,
        LinearLayout container,
        ImageView imageA,
        ImageView imageB,
        CustomViewPager viewPager,
        CustomHorizontalGridView gridView,
        TextView title,
        CustomTitleView titleView,
        LinearLayout footer
    ) {
        this.root = root;
        this.container = container;
        this.imageA = imageA;
        this.imageB = imageB;
        this.viewPager = viewPager;
        this.gridView = gridView;
        this.title = title;
        this.titleView = titleView;
        this.footer = footer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
