/*
 * An activity that only adds a public busy flag to Activity.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;

public class VodActivity extends Activity {

    public boolean busy;
}
