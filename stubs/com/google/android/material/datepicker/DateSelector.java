// Stand-in for Material's DateSelector: what the date picker asks of its selection.
package com.google.android.material.datepicker;

public interface DateSelector {

    // isSelectionComplete
    boolean oOoOo0O0Oo0o0OoO();
}
