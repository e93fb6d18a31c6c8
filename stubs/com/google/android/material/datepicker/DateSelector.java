// Stand-in for Material's DateSelector: what the date picker asks of its selection.
package com.google.android.material.datepicker;

public interface DateSelector {

    boolean isSelectionComplete();
}
