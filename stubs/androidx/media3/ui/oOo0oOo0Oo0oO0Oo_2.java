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

public class oOo0oOo0Oo0oO0Oo_2 extends FrameLayout {

    // The speed list and the audio track list, opened by the settings rows 0 and 1.
    public RecyclerView.Adapter OoOo0OoO0OoO0oO0 = new RecyclerView.Adapter() {};
    public RecyclerView.Adapter OoOo0o0Oo0oO0o0o = new RecyclerView.Adapter() {};
    private final RecyclerView.Adapter settingsAdapter = new RecyclerView.Adapter() {};
    public final RecyclerView settingsView;
    public final PopupWindow OoOoOo0oO0oOoO0O;
    public View OoOo0O0oOo0oO0Oo;
    public static float[] oOoO0O0oOoO0OoOo;
    public final ControlViewLayoutManager manager;

    public oOo0oOo0Oo0oO0Oo_2(Context context) {
        this(context, null);
    }

    public oOo0oOo0Oo0oO0Oo_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingsView = new RecyclerView(context);
        OoOoOo0oO0oOoO0O = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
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
        mainBar.addView(OoOo0O0oOo0oO0Oo = button("Settings", NO_ID));
        OoOo0O0oOo0oO0Oo.setOnClickListener(view -> oOoO0o0oOo0oO0Oo(settingsAdapter, view));
        mainBar.addView(button("Previous", R.id.exo_prev)); // hidden in compact mode
        mainBar.addView(button("More", R.id.exo_overflow_show));
        overflowBar.addView(button("Back", R.id.exo_overflow_hide));
        for (String name : new String[]{"Speed", "Audio"}) {
            Button row = new Button(context);
            row.setText(name);
            settingsView.addView(row);
            OoOoOo0O0o0oO0o0_2 holder = new OoOoOo0O0o0oO0o0_2(this, row);
            holder.OoOo0O0oOo0Oo0o0 = settingsAdapter;
            holder.OoOo0Oo0oO0O0oOo = settingsView;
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

    // displaySettingsWindow: shows adapter's list in the settings popup at anchor.
    public void oOoO0o0oOo0oO0Oo(RecyclerView.Adapter adapter, View anchor) {
        settingsView.setAdapter(adapter);
        OoOoOo0oO0oOoO0O.showAsDropDown(anchor);
    }

    // updateProgress: with no player to read, it redraws.
    public void oOoOo0O0Oo0O0o0o() {
        invalidate();
    }

    // A row of the settings list.
    public static class OoOoOo0O0o0oO0o0_2 extends RecyclerView.ViewHolder {

        public oOo0oOo0Oo0oO0Oo_2 this$0;

        public OoOoOo0O0o0oO0o0_2(oOo0oOo0Oo0oO0Oo_2 controlView, View itemView) {
            super(itemView);
            this$0 = controlView;
            itemView.setOnClickListener(new ClickDispatcher(this, 0));
        }
    }
}
