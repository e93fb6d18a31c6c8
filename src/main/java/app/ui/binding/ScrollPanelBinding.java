/*
 * Holds the views of a scrolling panel: nineteen row layouts and sixteen row texts, all under a
 * NestedScrollView that getRoot returns. Rows and texts are separate fields with no array or
 * mapping between them, so a caller reaches each view by its numbered name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollPanelBinding implements ViewBinding {

    /**
     * This is the only field of its type and the view that getRoot returns.
     */
    public final NestedScrollView scrollRoot;
    /**
     * Fields are sorted by name as strings, so rowLayout10 through rowLayout19 come before
     * rowLayout2. The numeric order shows only in the constructor.
     */
    public final LinearLayout rowLayout1;
    public final LinearLayout rowLayout10;
    public final LinearLayout rowLayout11;
    public final LinearLayout rowLayout12;
    public final LinearLayout rowLayout13;
    public final LinearLayout rowLayout14;
    public final LinearLayout rowLayout15;
    public final LinearLayout rowLayout16;
    public final LinearLayout rowLayout17;
    public final LinearLayout rowLayout18;
    public final LinearLayout rowLayout19;
    public final LinearLayout rowLayout2;
    public final LinearLayout rowLayout3;
    public final LinearLayout rowLayout4;
    public final LinearLayout rowLayout5;
    public final LinearLayout rowLayout6;
    public final LinearLayout rowLayout7;
    public final LinearLayout rowLayout8;
    public final LinearLayout rowLayout9;
    /**
     * There are three fewer texts than layouts, so text and layout numbers do not line up. For
     * example, rowText3 follows rowLayout4 in the constructor, and rowText16 follows rowLayout19.
     */
    public final TextView rowText1;
    public final TextView rowText10;
    public final TextView rowText11;
    public final TextView rowText12;
    public final TextView rowText13;
    public final TextView rowText14;
    public final TextView rowText15;
    public final TextView rowText16;
    public final TextView rowText2;
    public final TextView rowText3;
    public final TextView rowText4;
    public final TextView rowText5;
    public final TextView rowText6;
    public final TextView rowText7;
    public final TextView rowText8;
    public final TextView rowText9;

    /**
     * Arguments alternate between layout and text irregularly. Layouts 3 and 4, 6 and 7, and 15 to
     * 17 arrive back to back, and so do rowText9 and rowText10. Same-typed neighbours can be
     * exchanged without a compile error, so a caller must match this exact order.
     */
    public ScrollPanelBinding(
        NestedScrollView scrollRoot,
        LinearLayout rowLayout1,
        TextView rowText1,
        LinearLayout rowLayout2,
        TextView rowText2,
        LinearLayout rowLayout3,
        LinearLayout rowLayout4,
        TextView rowText3,
        LinearLayout rowLayout5,
        TextView rowText4,
        LinearLayout rowLayout6,
        LinearLayout rowLayout7,
        TextView rowText5,
        LinearLayout rowLayout8,
        TextView rowText6,
        LinearLayout rowLayout9,
        TextView rowText7,
        LinearLayout rowLayout10,
        TextView rowText8,
        LinearLayout rowLayout11,
        TextView rowText9,
        TextView rowText10,
        LinearLayout rowLayout12,
        TextView rowText11,
        LinearLayout rowLayout13,
        TextView rowText12,
        LinearLayout rowLayout14,
        TextView rowText13,
        LinearLayout rowLayout15,
        LinearLayout rowLayout16,
        LinearLayout rowLayout17,
        TextView rowText14,
        LinearLayout rowLayout18,
        TextView rowText15,
        LinearLayout rowLayout19,
        TextView rowText16
    ) {
        // Each argument is stored in constructor order, one assignment per field, so all
        // thirty-six fields are set before getRoot can be called.
        this.scrollRoot = scrollRoot;
        this.rowLayout1 = rowLayout1;
        this.rowText1 = rowText1;
        this.rowLayout2 = rowLayout2;
        this.rowText2 = rowText2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowText3 = rowText3;
        this.rowLayout5 = rowLayout5;
        this.rowText4 = rowText4;
        this.rowLayout6 = rowLayout6;
        this.rowLayout7 = rowLayout7;
        this.rowText5 = rowText5;
        this.rowLayout8 = rowLayout8;
        this.rowText6 = rowText6;
        this.rowLayout9 = rowLayout9;
        this.rowText7 = rowText7;
        this.rowLayout10 = rowLayout10;
        this.rowText8 = rowText8;
        this.rowLayout11 = rowLayout11;
        this.rowText9 = rowText9;
        this.rowText10 = rowText10;
        this.rowLayout12 = rowLayout12;
        this.rowText11 = rowText11;
        this.rowLayout13 = rowLayout13;
        this.rowText12 = rowText12;
        this.rowLayout14 = rowLayout14;
        this.rowText13 = rowText13;
        this.rowLayout15 = rowLayout15;
        this.rowLayout16 = rowLayout16;
        this.rowLayout17 = rowLayout17;
        this.rowText14 = rowText14;
        this.rowLayout18 = rowLayout18;
        this.rowText15 = rowText15;
        this.rowLayout19 = rowLayout19;
        this.rowText16 = rowText16;
    }

    /**
     * Returns scrollRoot, the one NestedScrollView, rather than any row layout.
     */
    @Override
    public final View getRoot() {
        return scrollRoot;
    }
}
