package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.baitang.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.custom.CustomTitleView;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

import app.ui.handler.ClickDispatcher;
import app.task.DispatchRunnable;
import runner.HomeTask;

public class HomeActivity extends Activity implements CustomTitleView.Listener {

    public static int mode;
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
    }

    // The title reloads the home content: it shows the loading state.
    public void onTitleClicked() {
        binding.content.progress.showState(1);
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
}
