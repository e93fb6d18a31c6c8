package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baitang.R;
import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import app.task.IndexedTask;

/** The watch history; its clear button shows only when there is history (IndexedTask 20). */
public class HistoryActivity extends Activity {

    public final Adapter adapter = new Adapter();
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        binding = new Binding(findViewById(R.id.clear));
        App.post(new IndexedTask(this, 20));
    }

    public static class Binding {

        public final View clear;

        Binding(View clear) {
            this.clear = clear;
        }
    }

    public static class Adapter {

        public final List<Object> items = new ArrayList<>();

        public int size() {
            return items.size();
        }
    }
}
