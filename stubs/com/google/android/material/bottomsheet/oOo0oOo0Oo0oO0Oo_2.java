// Stand-in for material's bottom sheet dialog: a plain Dialog.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;

public class oOo0oOo0Oo0oO0Oo_2 extends Dialog {

    public oOo0oOo0Oo0oO0Oo_2(Context context) {
        super(context);
    }

    /** Closes the sheet. */
    public void oOoOo0o0o0oO0Oo0() {
        dismiss();
    }
}
