package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baitang.R;
import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TextAdapter;
import app.site.model.SiteItem;
import app.task.IndexedTask;

/** The watch history: the names the player screen stored; its clear button shows only when there is history. */
public class HistoryActivity extends Activity {

    /** The type of the SiteItem rows that hold the watch history. */
    public static final int TYPE = 1;

    public Adapter adapter;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        binding = new Binding(findViewById(R.id.clear));
        adapter = new Adapter(findViewById(R.id.history));
        List<String> keywords = new ArrayList<>();
        for (SiteItem item : App.database().siteItemDao.listByIndex(TYPE)) keywords.add(item.keyword);
        adapter.addAll(keywords);
        App.post(new IndexedTask(this, 20));
    }

    public static class Binding {

        public final View clear;

        Binding(View clear) {
            this.clear = clear;
        }
    }

    public static class Adapter extends TextAdapter<String> {

        Adapter(ViewGroup view) {
            super(view);
        }

        public int size() {
            return items.size();
        }
    }
}
