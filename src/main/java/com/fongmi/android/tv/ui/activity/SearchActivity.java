package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baitang.R;
import com.fongmi.android.tv.App;

import java.util.Arrays;

import app.adapter.RecordAdapter;
import app.audio.TaskRunnable;
import settings.Prefs;

public class SearchActivity extends Activity implements RecordAdapter.Listener {

    public RecordAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        recordAdapter = new RecordAdapter(findViewById(R.id.history), this);
        recordAdapter.setItems(Arrays.asList(App.instance.gson.fromJson(Prefs.getStringOrDefault("keyword", "[]"), String[].class)));
        onCountChanged(recordAdapter.getCount());
        ((TextView) findViewById(R.id.search)).setOnEditorActionListener((view, action, event) -> {
            new TaskRunnable(this, view.getText().toString(), 10).run();
            return true;
        });
    }

    @Override
    public void onCountChanged(int count) {
        recordAdapter.view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
