// Stand-in for Material's MaterialDatePicker: confirm button, header toggle between calendar (0) and text (1) input.
package com.google.android.material.datepicker;

import android.content.Context;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.internal.CheckableImageButton;

import app.ui.handler.ClickDispatcher;

public class oOoOo0o0OoO0Oo0o_2 {

    public final Button oOoOoOo0oO0o0o0o;
    public final CheckableImageButton oOo0oOoOoO0OoO0o;
    public int oOoOo0O0OoO0oOo0;
    public final FrameLayout picker;
    private final DateSelector selector;

    public oOoOo0o0OoO0Oo0o_2(Context context, DateSelector selector) {
        this.selector = selector;
        oOoOoOo0oO0o0o0o = new Button(context);
        oOo0oOoOoO0OoO0o = new CheckableImageButton(context);
        oOo0oOoOoO0OoO0o.setOnClickListener(new ClickDispatcher(this, 10));
        picker = new FrameLayout(context);
        OoOo0OoOo0o0oO0o();
    }

    // getDateSelector
    public DateSelector oOoOo0o0o0oO0Oo0() {
        return selector;
    }

    // updateToggleContentDescription
    public void OoOo0o0oO0o0O0oO(CheckableImageButton button) {
        button.setContentDescription(button.isChecked() ? "Switch to calendar input mode" : "Switch to text input mode");
    }

    // startPickerFragment: the picker for the current input mode.
    public void OoOo0OoOo0o0oO0o() {
        picker.removeAllViews();
        Context context = picker.getContext();
        picker.addView(oOoOo0O0OoO0oOo0 == 1 ? new EditText(context) : new CalendarView(context));
    }
}
