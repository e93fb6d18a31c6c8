// Stand-in for media3's player control view: its bars with the layout manager, time bar, compact controls and the settings popup list.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.baitang.R;

import app.ui.handler.ClickDispatcher;
import app.ui.handler.ControlViewLayoutManager;
import app.ui.handler.ProgressViewUpdater;

public class PlayerControlView extends FrameLayout {

    // The speed list and the audio track list, opened by the settings rows 0 and 1.
    public RecyclerView.Adapter playbackSpeedAdapter = new RecyclerView.Adapter() {};
    public RecyclerView.Adapter audioTrackSelectionAdapter = new RecyclerView.Adapter() {};
    private final RecyclerView.Adapter settingsAdapter = new RecyclerView.Adapter() {};
    public final RecyclerView settingsView;
    public final PopupWindow settingsWindow;
    public View settingsButton;
    public final ControlViewLayoutManager manager;

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        // Builds its bars, time bar and buttons in code with no player, where media3 inflates them
        // from a layout.
        super(context, attrs);
        settingsView = new RecyclerView(context);
        settingsWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout mainBar = new LinearLayout(context);
        LinearLayout overflowBar = new LinearLayout(context);
        overflowBar.setAlpha(0);
        overflowBar.setVisibility(INVISIBLE);
        addView(mainBar);
        addView(overflowBar);
        manager = new ControlViewLayoutManager(this, mainBar, overflowBar);
        manager.timeBar = new DefaultTimeBar(context);
        addView(manager.timeBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        manager.compactControls = new LinearLayout(context);
        manager.compactControls.setVisibility(INVISIBLE);
        addView(manager.compactControls);
        mainBar.addView(settingsButton = button("Settings", NO_ID));
        settingsButton.setOnClickListener(view -> displaySettingsWindow(settingsAdapter, view));
        mainBar.addView(button("Previous", R.id.exo_prev)); // hidden in compact mode
        mainBar.addView(button("More", R.id.exo_overflow_show));
        overflowBar.addView(button("Back", R.id.exo_overflow_hide));
        for (String name : new String[]{"Speed", "Audio"}) {
            Button row = new Button(context);
            row.setText(name);
            // Rows are added straight as children of the list, not bound by its adapter as in
            // media3, so a row's position is its child index.
            settingsView.addView(row);
            SettingViewHolder holder = new SettingViewHolder(this, row);
            holder.bindingAdapter = settingsAdapter;
            holder.ownerRecyclerView = settingsView;
        }
        post(new ProgressViewUpdater(manager, 0));
    }

    private Button button(String text, int id) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setId(id);
        if (id != NO_ID) button.setOnClickListener(new ClickDispatcher(manager, 1));
        manager.shownButtons.add(button);
        return button;
    }

    // Shows adapter's list in the settings popup at anchor.
    public void displaySettingsWindow(RecyclerView.Adapter adapter, View anchor) {
        settingsView.setAdapter(adapter);
        // Drops down right under the anchor with no size update or offsets, where media3 first
        // sizes the popup and places it with computed offsets.
        settingsWindow.showAsDropDown(anchor);
    }

    // With no player to read, it redraws.
    public void updateProgress() {
        invalidate();
    }

    // A row of the settings list.
    public static class SettingViewHolder extends RecyclerView.ViewHolder {

        public PlayerControlView controlView;

        public SettingViewHolder(PlayerControlView controlView, View itemView) {
            super(itemView);
            this.controlView = controlView;
            itemView.setOnClickListener(new ClickDispatcher(this, 0));
        }
    }
}
