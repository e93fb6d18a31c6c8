/*
 * Wraps a Material Slider together with its FrameLayout container and an integer variant supplied
 * by the caller. getRoot routes through getContainer, so the stored frame is what gets attached
 * whatever the variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

import base.RootBinding;

public final class SliderBinding implements RootBinding {

  /**
   * Every int is valid. Both the 0 branch and the default branch of getRoot and getContainer
   * resolve to containerView.
   */
  public final int variant;

  @NonNull public final FrameLayout containerView;

  @NonNull public final Slider sliderView;

  public SliderBinding(@NonNull FrameLayout container,
      @NonNull Slider slider, int variant) {
    this.variant = variant;
    this.containerView = container;
    this.sliderView = slider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (variant) {
      case 0:
        return getContainer();
      default:
        return getContainer();
    }
  }

  // Every layout variant shares the same root container.
  @NonNull
  public final FrameLayout getContainer() {
    switch (variant) {
      case 0:
        return containerView;
      default:
        return containerView;
    }
  }

}
