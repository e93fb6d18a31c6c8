package com.fongmi.android.tv.ui.activity;

import android.app.Activity;

public class SettingActivity extends Activity {
}
