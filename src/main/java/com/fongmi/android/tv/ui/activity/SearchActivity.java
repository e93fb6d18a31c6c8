/*
 * The search screen loads past keywords from a stored JSON array into a RecordAdapter and hides
 * that list when it is empty. Each search submitted from the keyboard is wrapped in a QueuedItem
 * and posted; when the queue calls back with the item, its keyword goes to a TaskRunnable.
 */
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
import app.task.IndexedTask;
import settings.Prefs;
import work.ItemQueue;
import work.QueuedItem;

public class SearchActivity extends Activity implements RecordAdapter.Listener, ItemQueue.Listener {

    public RecordAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        recordAdapter = new RecordAdapter(findViewById(R.id.history), this);
        // A missing preference reads as "[]", which gives an empty list.
        recordAdapter.setItems(Arrays.asList(App.instance.gson.fromJson(Prefs.getStringOrDefault("keyword", "[]"), String[].class)));
        // Sets the list's visibility for the count just loaded, before any later change.
        onCountChanged(recordAdapter.getCount());
        ((TextView) findViewById(R.id.search)).setOnEditorActionListener((view, action, event) -> {
            App.post(new IndexedTask(new QueuedItem(this, view.getText().toString()), 13));
            // Returning true consumes every editor action, whatever key triggered it.
            return true;
        });
    }

    @Override
    public void onCountChanged(int count) {
        // GONE rather than INVISIBLE, so an empty list takes no space.
        recordAdapter.view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** A searched keyword joins the recent ones when its turn comes. */
    @Override
    public void onItemReady(QueuedItem item) {
        new TaskRunnable(this, item.value, 10).run();
    }
}
