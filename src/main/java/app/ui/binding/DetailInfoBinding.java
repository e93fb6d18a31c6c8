/*
 * Holds references to the views of a scrollable detail screen so callers can reach them without
 * repeated lookups. Each detail item has a LinearLayout row and a TextView value. The constructor
 * only stores the views it is handed, so building the view tree and finding each child is the
 * caller's job. getRoot hands back the NestedScrollView passed in as rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class DetailInfoBinding implements ViewBindings.ViewBinding {

    /**
     * Fields come in row and value pairs named after the same detail item, so code that changes
     * one item should touch both members of its pair.
     */
    public final LinearLayout actorRow;
    public final TextView actorValue;
    public final LinearLayout areaRow;
    public final TextView areaValue;
    public final LinearLayout directorRow;
    public final TextView directorValue;
    public final LinearLayout durationRow;
    public final TextView durationValue;
    public final LinearLayout genreRow;
    public final TextView genreValue;
    public final LinearLayout introRow;
    public final TextView introValue;
    public final LinearLayout langRow;
    public final TextView langValue;
    public final NestedScrollView rootView;
    public final LinearLayout remarksRow;
    public final TextView remarksValue;
    public final LinearLayout titleRow;
    public final TextView titleValue;
    public final LinearLayout updateRow;
    public final TextView updateValue;
    public final LinearLayout yearRow;
    public final TextView yearValue;

    /**
     * rootView comes first, then each item's row before its value, with items in alphabetical
     * order. Most parameters share a type, so two arguments in swapped positions still compile but
     * bind the wrong view. Nothing is null-checked, so a null argument is stored as is.
     */
    public DetailInfoBinding(NestedScrollView rootView, LinearLayout actorRow, TextView actorValue,
                             LinearLayout areaRow, TextView areaValue, LinearLayout directorRow, TextView directorValue,
                             LinearLayout durationRow, TextView durationValue, LinearLayout genreRow, TextView genreValue,
                             LinearLayout introRow, TextView introValue, LinearLayout langRow, TextView langValue,
                             LinearLayout remarksRow, TextView remarksValue, LinearLayout titleRow, TextView titleValue,
                             LinearLayout updateRow, TextView updateValue, LinearLayout yearRow, TextView yearValue) {
        this.rootView = rootView;
        this.actorRow = actorRow;
        this.actorValue = actorValue;
        this.areaRow = areaRow;
        this.areaValue = areaValue;
        this.directorRow = directorRow;
        this.directorValue = directorValue;
        this.durationRow = durationRow;
        this.durationValue = durationValue;
        this.genreRow = genreRow;
        this.genreValue = genreValue;
        this.introRow = introRow;
        this.introValue = introValue;
        this.langRow = langRow;
        this.langValue = langValue;
        this.remarksRow = remarksRow;
        this.remarksValue = remarksValue;
        this.titleRow = titleRow;
        this.titleValue = titleValue;
        this.updateRow = updateRow;
        this.updateValue = updateValue;
        this.yearRow = yearRow;
        this.yearValue = yearValue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
