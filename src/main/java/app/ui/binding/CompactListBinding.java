/*
 * Groups the views of a scrollable list with a header and four fixed rows, each row a LinearLayout
 * paired with a TextView. All references are set once in the constructor and never change, so an
 * instance stays tied to the views it was built with. getRoot returns the NestedScrollView passed
 * in first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import base.RootBinding;

public final class CompactListBinding implements RootBinding {

  @NonNull public final NestedScrollView rootView;

  @NonNull public final LinearLayout headerView;

  @NonNull public final TextView headerTextView;

  @NonNull public final LinearLayout item1View;

  @NonNull public final TextView item1TextView;

  @NonNull public final LinearLayout item2View;

  @NonNull public final TextView item2TextView;

  @NonNull public final LinearLayout item3View;

  @NonNull public final TextView item3TextView;

  @NonNull public final LinearLayout item4View;

  @NonNull public final TextView item4TextView;

  /**
   * Arguments come in header-then-row order, each container followed by its text. Swapping two
   * same-typed parameters still compiles but wires the wrong view, so call sites must keep this
   * exact order.
   */
  public CompactListBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout header,
      @NonNull TextView headerText, @NonNull LinearLayout item1,
      @NonNull TextView item1Text, @NonNull LinearLayout item2,
      @NonNull TextView item2Text, @NonNull LinearLayout item3,
      @NonNull TextView item3Text, @NonNull LinearLayout item4,
      @NonNull TextView item4Text) {
    this.rootView = rootView;
    this.headerView = header;
    this.headerTextView = headerText;
    this.item1View = item1;
    this.item1TextView = item1Text;
    this.item2View = item2;
    this.item2TextView = item2Text;
    this.item3View = item3;
    this.item3TextView = item3Text;
    this.item4View = item4;
    this.item4TextView = item4Text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
