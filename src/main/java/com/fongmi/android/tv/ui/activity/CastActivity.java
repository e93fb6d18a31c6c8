package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import com.baitang.R;

import app.dispatch.ActionDispatcher;
import app.player.util.PlayerUtilKt;
import app.ui.binding.PlayerControlBinding;
import app.ui.view.CallbackDispatcher;
import player.Players;

public class CastActivity extends Activity {

    public Binding binding;
    public Players players = new Players(PlayerUtilKt.getPlayer());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast);
        binding = new Binding(new PlayerControlBinding(findViewById(R.id.control), findViewById(R.id.text1), findViewById(R.id.text2),
                findViewById(R.id.text3), findViewById(R.id.text4), findViewById(R.id.text5), findViewById(R.id.seek),
                findViewById(R.id.speed), findViewById(R.id.subtitle_size), findViewById(R.id.text6)), findViewById(R.id.subtitle));
        int size = PlayerUtilKt.getSubtitleSize();
        binding.control.upDownView2.setText(String.valueOf(size));
        binding.control.upDownView2.setCallback(new CallbackDispatcher(this, 0));
        applySubtitleSize(size);
        binding.control.upDownView1.setListener(new ActionDispatcher(this, 0));
        binding.control.upDownView1.setText(players.setSpeed(players.getSpeed()));
        binding.control.seekView.player = new MediaPlayer();
    }

    // Sets the subtitle text size in sp.
    public void applySubtitleSize(int size) {
        binding.subtitle.setTextSize(size);
    }

    public static class Binding {

        public final PlayerControlBinding control;
        public final TextView subtitle;

        Binding(PlayerControlBinding control, TextView subtitle) {
            this.control = control;
            this.subtitle = subtitle;
        }
    }
}
