/*
 * Keeps references to the twenty views of a progress layout rooted in a FrameLayout. These include
 * two LinearProgressIndicator bars, progressView and bottomProgressView, alongside icons, status
 * and percent texts, three labels and an overlay. The class only stores what its constructor
 * receives and returns the frame from getRoot. Setting progress values or text is up to callers,
 * which reach each view through these final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import base.RootBinding;

public final class ProgressBinding implements RootBinding {

  @NonNull public final FrameLayout rootView;

  @NonNull public final ImageView iconView;

  @NonNull public final LinearLayout contentView;

  @NonNull public final ImageView progressIconView;

  /**
   * Both indicators share one type, so the compiler cannot catch a call site that updates this bar
   * when bottomProgressView was meant, or the reverse.
   */
  @NonNull public final LinearProgressIndicator progressView;

  @NonNull public final LinearLayout leftView;

  @NonNull public final LinearLayout rightView;

  @NonNull public final TextView statusTextView;

  @NonNull public final TextView percentTextView;

  @NonNull public final RelativeLayout overlayView;

  @NonNull public final ImageView overlayIconView;

  @NonNull public final LinearLayout footerView;

  @NonNull public final TextView footerTextView;

  @NonNull public final ImageView footerIconView;

  @NonNull public final TextView labelTextView;

  @NonNull public final TextView label2TextView;

  @NonNull public final TextView label3TextView;

  @NonNull public final LinearLayout bottomView;

  @NonNull public final ImageView bottomIconView;

  @NonNull public final LinearProgressIndicator bottomProgressView;

  /**
   * Of the twenty parameters, many adjacent ones share a type: left and right are both
   * LinearLayouts, and labelText, label2Text and label3Text are three TextViews in a row. A
   * transposed argument is therefore not caught at compile time, and it silently binds the wrong
   * view to the field.
   */
  public ProgressBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout content, @NonNull ImageView progressIcon,
      @NonNull LinearProgressIndicator progress, @NonNull LinearLayout left,
      @NonNull LinearLayout right, @NonNull TextView statusText, @NonNull TextView percentText,
      @NonNull RelativeLayout overlay, @NonNull ImageView overlayIcon,
      @NonNull LinearLayout footer, @NonNull TextView footerText, @NonNull ImageView footerIcon,
      @NonNull TextView labelText, @NonNull TextView label2Text, @NonNull TextView label3Text,
      @NonNull LinearLayout bottom, @NonNull ImageView bottomIcon,
      @NonNull LinearProgressIndicator bottomProgress) {
    this.rootView = rootView;
    this.iconView = icon;
    this.contentView = content;
    this.progressIconView = progressIcon;
    this.progressView = progress;
    this.leftView = left;
    this.rightView = right;
    this.statusTextView = statusText;
    this.percentTextView = percentText;
    this.overlayView = overlay;
    this.overlayIconView = overlayIcon;
    this.footerView = footer;
    this.footerTextView = footerText;
    this.footerIconView = footerIcon;
    this.labelTextView = labelText;
    this.label2TextView = label2Text;
    this.label3TextView = label3Text;
    this.bottomView = bottom;
    this.bottomIconView = bottomIcon;
    this.bottomProgressView = bottomProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
