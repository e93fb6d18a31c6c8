package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baitang.R;

import app.adapter.RecordAdapter;
import app.audio.TaskRunnable;

public class SearchActivity extends Activity implements RecordAdapter.Listener {

    public RecordAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        recordAdapter = new RecordAdapter(findViewById(R.id.history), this);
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
