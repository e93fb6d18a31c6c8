package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.baitang.R;

import java.io.File;

import app.player.util.PlayerUtilKt;
import bean.PathInfo;
import dialog.ConfirmDialog;
import dialog.EditDialog;
import dialog.MessageDialog;
import dialog.TextInputDialog;
import dialog.X5Dialog;
import helper.FileHolder;
import notice.Notify;
import server.Server;
import settings.Prefs;
import util.FileUtil;

/** The settings: each control opens its dialog, and what a dialog gives is stored and shown here. */
public class SettingActivity extends Activity implements EditDialog.Callback, TextInputDialog.Callback, ConfirmDialog.Callback, FileHolder.Listener {

    private TextView proxy;
    private TextView ua;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        proxy = findViewById(R.id.proxy);
        ua = findViewById(R.id.ua);
        proxy.setOnClickListener(view -> new EditDialog(this, this).dialog.show());
        ua.setOnClickListener(view -> new TextInputDialog(this, this).dialog.show());
        findViewById(R.id.restore).setOnClickListener(view -> new FileHolder(this).show(this, FileUtil.getRoot()));
        findViewById(R.id.reset).setOnClickListener(view -> new ConfirmDialog(this, this).dialog.show());
        findViewById(R.id.address).setOnClickListener(view -> new MessageDialog(this, Server.Holder.INSTANCE.getAddress("")).dialog.show());
        findViewById(R.id.x5).setOnClickListener(view -> new X5Dialog(this).dialog.show());
        show();
    }

    // Shows the stored settings on their controls.
    private void show() {
        proxy.setText(PlayerUtilKt.getProxy());
        ua.setText(PlayerUtilKt.getUa());
    }

    @Override
    public void onInput(String text) {
        Prefs.put("proxy", text);
        show();
    }

    @Override
    public void onTextEntered(String text) {
        Prefs.put("ua", text);
        show();
    }

    // Puts every setting back to its default.
    @Override
    public void onConfirm() {
        Prefs.getPrefs().edit().clear().apply();
        show();
    }

    // Restores the settings from the chosen backup file; a file that is no backup is reported.
    @Override
    public void onSelected(PathInfo path) {
        try {
            Prefs.restore(new File(path.path));
            show();
        } catch (Exception e) {
            Notify.show(e.getMessage());
        }
    }
}
