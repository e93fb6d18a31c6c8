/*
 * Carries typed references to the twenty views of a grid cell whose root is a FrameLayout, with
 * fields named for an icon and for top, middle, bottom, footer and overlay parts. Nothing is
 * computed here. The constructor copies each argument into a final field, and getRoot returns the
 * frame. Code that fills the cell reads and writes the child views through these fields, and one
 * instance always refers to the same twenty views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import base.RootBinding;

public final class GridItemBinding implements RootBinding {

  @NonNull public final FrameLayout rootView;

  @NonNull public final ImageView iconView;

  @NonNull public final LinearLayout topView;

  @NonNull public final LinearLayout bottomView;

  @NonNull public final TextView bottomTextView;

  @NonNull public final LinearLayout middleView;

  @NonNull public final TextView middleTextView;

  @NonNull public final TextView middle2TextView;

  @NonNull public final TextView middle3TextView;

  /**
   * Besides iconView, this is the only ImageView held here. Every other non-root field is a
   * LinearLayout, a RelativeLayout or a TextView.
   */
  @NonNull public final ImageView middle2IconView;

  @NonNull public final TextView bottom2TextView;

  @NonNull public final TextView bottom3TextView;

  @NonNull public final TextView bottom4TextView;

  @NonNull public final LinearLayout footerView;

  @NonNull public final TextView footerTextView;

  @NonNull public final TextView footer2TextView;

  @NonNull public final TextView footer3TextView;

  @NonNull public final TextView footer4TextView;

  /**
   * The only RelativeLayout among the fields. Its text is kept separately in overlayTextView
   * rather than being reached through it.
   */
  @NonNull public final RelativeLayout overlayView;

  @NonNull public final TextView overlayTextView;

  /**
   * Parameters are not grouped by prefix. bottom and bottomText come before the middle group,
   * while bottom2Text through bottom4Text follow it. Each argument still lands in the field of the
   * same name, so match arguments by name and not by position pattern, since same-typed swaps
   * compile silently.
   */
  public GridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout top, @NonNull LinearLayout bottom, @NonNull TextView bottomText,
      @NonNull LinearLayout middle, @NonNull TextView middleText, @NonNull TextView middle2Text,
      @NonNull TextView middle3Text, @NonNull ImageView middle2Icon,
      @NonNull TextView bottom2Text, @NonNull TextView bottom3Text,
      @NonNull TextView bottom4Text, @NonNull LinearLayout footer,
      @NonNull TextView footerText, @NonNull TextView footer2Text,
      @NonNull TextView footer3Text, @NonNull TextView footer4Text,
      @NonNull RelativeLayout overlay, @NonNull TextView overlayText) {
    this.rootView = rootView;
    this.iconView = icon;
    this.topView = top;
    this.bottomView = bottom;
    this.bottomTextView = bottomText;
    this.middleView = middle;
    this.middleTextView = middleText;
    this.middle2TextView = middle2Text;
    this.middle3TextView = middle3Text;
    this.middle2IconView = middle2Icon;
    this.bottom2TextView = bottom2Text;
    this.bottom3TextView = bottom3Text;
    this.bottom4TextView = bottom4Text;
    this.footerView = footer;
    this.footerTextView = footerText;
    this.footer2TextView = footer2Text;
    this.footer3TextView = footer3Text;
    this.footer4TextView = footer4Text;
    this.overlayView = overlay;
    this.overlayTextView = overlayText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
