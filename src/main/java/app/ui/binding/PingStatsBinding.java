/*
 * Picks one of three shapes by constructor: types 0 and 1 hold views, while type 2 turns the four
 * Object fields into AtomicLong counters fed by addPing. addPing casts every field to AtomicLong,
 * so it works only on an instance built with the no-argument constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.concurrent.atomic.AtomicLong;

public final class PingStatsBinding implements ViewBinding {

    public final int type;
    public final Object root;
    public final Object icon;
    public final Object text;
    public final Object subtitle;

    /**
     * 类型 2：root 为最大值，icon 为总和，text 为次数，subtitle 为偏差平方和
     */
    public PingStatsBinding() {
        this.type = 2;
        this.root = new AtomicLong();
        this.icon = new AtomicLong();
        this.text = new AtomicLong();
        this.subtitle = new AtomicLong();
    }

    @Override
    public final View getRoot() {
        switch (this.type) {
            case 0:
                return (LinearLayout) this.root;
            case 2:
                return null;
            default:
                return (RelativeLayout) this.root;
        }
    }

    public PingStatsBinding(LinearLayout root, ImageView icon, TextView text, TextView subtitle) {
        this.type = 0;
        this.root = root;
        this.icon = icon;
        this.text = text;
        this.subtitle = subtitle;
    }

    /**
     * Type 1 stores layoutMain in icon, the image in subtitle and the year text in text.
     */
    public PingStatsBinding(RelativeLayout root, FrameLayout layoutMain, ShapeableImageView ivIcon, TextView tvYear) {
        this.type = 1;
        this.root = root;
        this.icon = layoutMain;
        this.subtitle = ivIcon;
        this.text = tvYear;
    }

    /**
     * 多线程并发
     */
    public final synchronized void addPing(long ping) {
        long sum = ((AtomicLong) this.icon).addAndGet(ping);
        long count = ((AtomicLong) this.text).incrementAndGet();
        // Skips the first sample, whose deviation from its own mean is zero.
        if (count > 1) {
            // Scaling by ten keeps one decimal of the mean in integer math. Example: pings 20 then
            // 40 give sum 60, count 2, avg 300, diff 100, adding 10000 to subtitle, and root
            // becomes 40.
            long avg = sum * 10 / count;
            long diff = ping * 10 - avg;
            ((AtomicLong) this.subtitle).addAndGet(diff * diff);
        }
        ((AtomicLong) this.root).updateAndGet(max -> Math.max(max, ping));
    }
}
