/*
 * Builds a single restart button in code as the whole layout; its click goes to a ClickDispatcher
 * of kind 2.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.baitang.R;

import app.ui.handler.ClickDispatcher;

/** The crash screen: its button restarts the app. */
public class CrashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button restart = new Button(this);
        restart.setText(R.string.restart);
        restart.setOnClickListener(new ClickDispatcher(this, 2));
        // No layout file is used, so this button is the screen's only view.
        setContentView(restart);
    }
}
