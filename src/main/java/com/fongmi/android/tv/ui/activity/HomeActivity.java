package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import com.baitang.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.custom.CustomTitleView;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.ActionDispatcher;
import app.site.model.Entry;
import app.site.model.Site;
import app.ui.handler.ClickDispatcher;
import app.task.DispatchRunnable;
import app.task.OptionsMenuActivity;
import bridge.SpiderJsBridge;
import runner.HomeTask;

public class HomeActivity extends OptionsMenuActivity implements CustomTitleView.Listener {

    public boolean pending;
    private Binding binding;

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        binding = new Binding(findViewById(R.id.title), new Content(findViewById(R.id.progress)));
        binding.title.setOnClickListener(new ClickDispatcher(this, 3));
        App.post(new DispatchRunnable(new HomeTask(this), 15));
        load();
    }

    // The title reloads the home content: it shows the loading state.
    public void onTitleClicked() {
        binding.content.progress.showState(1);
        load();
    }

    // Reads the stored sites off the main thread, then hands them and their keys to the load-finished listener on it, unless the screen is gone by then.
    private void load() {
        App.execute(() -> {
            List<Site> sites = new ArrayList<>();
            List<Entry> entries = new ArrayList<>();
            boolean success = read(sites, entries);
            App.post(() -> {
                if (!isDestroyed()) new ActionDispatcher(this, 10).onLoadFinished(success, sites, entries);
            });
        });
    }

    // The kept keys, and the Site row of each key that has one; false when the database read throws.
    private static boolean read(List<Site> sites, List<Entry> entries) {
        try {
            entries.addAll(App.database().entryDao.findByQuery(""));
            for (Entry entry : entries) {
                Site site = App.database().siteDao.findByKey(entry.key);
                if (site != null) sites.add(site);
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static class Binding {

        public final CustomTitleView title;
        public final Content content;

        Binding(CustomTitleView title, Content content) {
            this.title = title;
            this.content = content;
        }
    }

    public static class Content {

        public final ProgressLayout progress;

        Content(ProgressLayout progress) {
            this.progress = progress;
        }
    }

    /** The end of the home screen's load: once the backup is restored, the screen shows content (0) or the failure (2). */
    public static class ResultTask extends SpiderJsBridge {

        public final HomeActivity activity;
        public final boolean success;

        public ResultTask(HomeActivity activity, boolean success) {
            this.activity = activity;
            this.success = success;
        }

        @Override
        public void onRestored() {
            activity.getBinding().content.progress.showState(success ? 0 : 2);
        }
    }
}
