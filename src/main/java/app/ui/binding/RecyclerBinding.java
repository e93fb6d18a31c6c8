/*
 * Pairs a LinearLayout container with the custom recycler view it holds, and records an integer
 * variant chosen by the caller. getRoot delegates to getContainer, so both return the same
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import base.RootBinding;

public final class RecyclerBinding implements RootBinding {

  /**
   * Any int is accepted. Zero and every other value, negative ones included, end in branches that
   * yield containerView.
   */
  public final int variant;

  @NonNull public final LinearLayout containerView;

  @NonNull public final CustomRecyclerView recyclerView;

  public RecyclerBinding(@NonNull LinearLayout container, @NonNull CustomRecyclerView recycler,
      int variant) {
    this.variant = variant;
    this.containerView = container;
    this.recyclerView = recycler;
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
  public final LinearLayout getContainer() {
    switch (variant) {
      case 0:
        return containerView;
      default:
        return containerView;
    }
  }

}
