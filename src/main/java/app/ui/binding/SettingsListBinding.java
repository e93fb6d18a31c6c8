/*
 * Binds a long settings list held in a NestedScrollView. It holds a header with its text, eleven
 * row containers, eight texts and six icons, twenty-eight views in all. The constructor copies
 * every argument into a matching final field, and getRoot returns the scroll view. Texts and icons
 * are numbered on their own counts, separate from the rows, so a shared number in two field names
 * does not by itself link a text or icon to a row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import base.RootBinding;

public final class SettingsListBinding implements RootBinding {

  @NonNull public final NestedScrollView rootView;

  @NonNull public final LinearLayout headerView;

  @NonNull public final TextView headerTextView;

  @NonNull public final LinearLayout item1View;

  @NonNull public final TextView item1TextView;

  @NonNull public final LinearLayout item2View;

  @NonNull public final TextView item2TextView;

  @NonNull public final LinearLayout item3View;

  /**
   * Unlike item1View and item2View, neither item3View nor item4View is followed by a text field in
   * declaration order. The next text declared is item5TextView.
   */
  @NonNull public final LinearLayout item4View;

  @NonNull public final LinearLayout item5View;

  @NonNull public final TextView item5TextView;

  @NonNull public final LinearLayout item6View;

  /**
   * Icon numbering restarts at 1 here, after item6View. item1IconView and item2IconView are
   * declared between item6View and item3TextView.
   */
  @NonNull public final ImageView item1IconView;

  @NonNull public final ImageView item2IconView;

  @NonNull public final TextView item3TextView;

  @NonNull public final LinearLayout item7View;

  @NonNull public final LinearLayout item8View;

  @NonNull public final TextView item4TextView;

  @NonNull public final LinearLayout item9View;

  @NonNull public final TextView item6TextView;

  @NonNull public final LinearLayout item10View;

  @NonNull public final ImageView item3IconView;

  @NonNull public final ImageView item4IconView;

  @NonNull public final TextView item7TextView;

  @NonNull public final LinearLayout item11View;

  @NonNull public final ImageView item5IconView;

  @NonNull public final ImageView item6IconView;

  @NonNull public final TextView item8TextView;

  /**
   * This takes twenty-eight positional arguments in which rows, texts and icons interleave
   * unevenly. For example, item5Text comes before item3Text, and item8Text is last. Keep each call
   * site's order identical to this list, because swapping two same-typed arguments compiles
   * without error and binds the wrong view.
   */
  public SettingsListBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout header,
      @NonNull TextView headerText, @NonNull LinearLayout item1,
      @NonNull TextView item1Text, @NonNull LinearLayout item2,
      @NonNull TextView item2Text, @NonNull LinearLayout item3,
      @NonNull LinearLayout item4, @NonNull LinearLayout item5,
      @NonNull TextView item5Text, @NonNull LinearLayout item6,
      @NonNull ImageView item1Icon, @NonNull ImageView item2Icon,
      @NonNull TextView item3Text, @NonNull LinearLayout item7,
      @NonNull LinearLayout item8, @NonNull TextView item4Text,
      @NonNull LinearLayout item9, @NonNull TextView item6Text,
      @NonNull LinearLayout item10, @NonNull ImageView item3Icon,
      @NonNull ImageView item4Icon, @NonNull TextView item7Text,
      @NonNull LinearLayout item11, @NonNull ImageView item5Icon,
      @NonNull ImageView item6Icon, @NonNull TextView item8Text) {
    this.rootView = rootView;
    this.headerView = header;
    this.headerTextView = headerText;
    this.item1View = item1;
    this.item1TextView = item1Text;
    this.item2View = item2;
    this.item2TextView = item2Text;
    this.item3View = item3;
    this.item4View = item4;
    this.item5View = item5;
    this.item5TextView = item5Text;
    this.item6View = item6;
    this.item1IconView = item1Icon;
    this.item2IconView = item2Icon;
    this.item3TextView = item3Text;
    this.item7View = item7;
    this.item8View = item8;
    this.item4TextView = item4Text;
    this.item9View = item9;
    this.item6TextView = item6Text;
    this.item10View = item10;
    this.item3IconView = item3Icon;
    this.item4IconView = item4Icon;
    this.item7TextView = item7Text;
    this.item11View = item11;
    this.item5IconView = item5Icon;
    this.item6IconView = item6Icon;
    this.item8TextView = item8Text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
