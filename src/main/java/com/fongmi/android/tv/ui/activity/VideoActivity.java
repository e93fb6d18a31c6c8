package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baitang.R;

import adapter.ItemAdapter;
import bean.PlayerEvent;
import app.adapter.TextAdapter;
import app.task.DispatchRunnable;

public class VideoActivity extends Activity {

    public Binding binding;
    public boolean resizing;
    public boolean locked;
    public final ItemAdapter itemAdapter = new ItemAdapter();
    public TextAdapter<Object> episodeAdapter;
    public final Size playerLayout = new Size();
    public final Size gridLayout = new Size();
    public final Size sideLayout = new Size();
    public final Size bottomLayout = new Size();
    public ViewGroup.LayoutParams videoParams;
    public ViewGroup.LayoutParams controlParams;
    public ViewGroup.LayoutParams detailParams;
    public ViewGroup.LayoutParams panelParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        binding = new Binding(this);
        episodeAdapter = new TextAdapter<>(binding.episodeView);
        videoParams = binding.video.getLayoutParams();
        controlParams = binding.control.getLayoutParams();
        detailParams = getDetailView().getLayoutParams();
        panelParams = binding.panel.getLayoutParams();
    }

    // The screen changed size: lay the parts out again once the new frame is up.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizing = true;
        binding.video.post(new DispatchRunnable(this, 16));
    }

    // Column slot i spans i + 1 of the screen's 5 columns; row slot i spans i + 1 of its 6 rows.
    public int getColumnSize(int index) {
        return metrics().widthPixels * (index + 1) / 5;
    }

    public int getRowSize(int index) {
        return metrics().heightPixels * (index + 1) / 6;
    }

    private DisplayMetrics metrics() {
        return getResources().getDisplayMetrics();
    }

    // A player event brings the controls up.
    public void onPlayerEvent(PlayerEvent event) {
        binding.control.setVisibility(View.VISIBLE);
    }

    public View getDetailView() {
        return findViewById(R.id.detail);
    }

    /** Lays the episode list out again after the delay. */
    public void scheduleUpdate(long delayMs) {
        binding.episodeView.postDelayed(binding.episodeView::requestLayout, delayMs);
    }

    public void applyLayout(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }

    /** The sizes one part of the screen lays its views out with. */
    public static class Size {

        public int size;
        public int rowSize;
        public int itemColumnSize;
        public int itemRowSize;
    }

    public static class Binding {

        public final View video;
        public final View control;
        public final View panel;
        public RecyclerView recycler;
        public final ViewGroup episodeView;

        Binding(Activity activity) {
            video = activity.findViewById(R.id.video);
            control = activity.findViewById(R.id.control);
            panel = activity.findViewById(R.id.panel);
            recycler = activity.findViewById(R.id.recycler);
            episodeView = activity.findViewById(R.id.episodeView);
        }
    }
}
