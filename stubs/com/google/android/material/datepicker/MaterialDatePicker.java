// Stand-in for Material's MaterialDatePicker: confirm button, header toggle between calendar (0) and text (1) input.
package com.google.android.material.datepicker;

import android.content.Context;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.internal.CheckableImageButton;

import app.ui.handler.ClickDispatcher;

public class MaterialDatePicker {

    public final Button confirmButton;
    public final CheckableImageButton headerToggleButton;
    public int inputMode;
    public final FrameLayout picker;
    private final DateSelector selector;

    public MaterialDatePicker(Context context, DateSelector selector) {
        this.selector = selector;
        confirmButton = new Button(context);
        headerToggleButton = new CheckableImageButton(context);
        headerToggleButton.setOnClickListener(new ClickDispatcher(this, 10));
        picker = new FrameLayout(context);
        startPickerFragment();
    }

    public DateSelector getDateSelector() {
        return selector;
    }

    public void updateToggleContentDescription(CheckableImageButton button) {
        // Fixed English text here, where Material reads both from string resources.
        button.setContentDescription(button.isChecked() ? "Switch to calendar input mode" : "Switch to text input mode");
    }

    // The picker for the current input mode.
    public void startPickerFragment() {
        // Swaps in a plain EditText or CalendarView, where Material swaps picker fragments.
        picker.removeAllViews();
        Context context = picker.getContext();
        picker.addView(inputMode == 1 ? new EditText(context) : new CalendarView(context));
    }
}
