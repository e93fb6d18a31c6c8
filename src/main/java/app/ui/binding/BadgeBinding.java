/*
 * Holds direct references to the six views of a badge row rooted in a RelativeLayout, so callers
 * read each child from a field instead of looking it up. The constructor assigns every argument
 * once to a final field, and getRoot hands back the stored RelativeLayout as the row's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import base.RootBinding;

public final class BadgeBinding implements RootBinding {

  @NonNull public final RelativeLayout rootView;

  @NonNull public final ShapeableImageView iconView;

  @NonNull public final TextView titleView;

  @NonNull public final TextView subtitleView;

  @NonNull public final TextView countView;

  @NonNull public final TextView badgeView;

  public BadgeBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView icon,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView count,
      @NonNull TextView badge) {
    this.rootView = rootView;
    this.iconView = icon;
    this.titleView = title;
    this.subtitleView = subtitle;
    this.countView = count;
    this.badgeView = badge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
