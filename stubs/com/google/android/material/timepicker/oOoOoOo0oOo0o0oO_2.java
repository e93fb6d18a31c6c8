// Stand-in for a posted step of Material's time picker: no picker here, it counts its runs.
package com.google.android.material.timepicker;

public class oOoOoOo0oOo0o0oO_2 {

    public int runs;

    public void oOo0oO0o0O0O0Oo0() {
        runs++;
    }
}
