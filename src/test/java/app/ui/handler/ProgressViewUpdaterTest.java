package app.ui.handler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.ui.DefaultTimeBar;

import com.baitang.R;
import com.fongmi.android.tv.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProgressViewUpdaterTest {

    private final View control = new View(App.instance);
    private final ControlViewLayoutManager manager = new ControlViewLayoutManager(control, new View(App.instance), new View(App.instance));

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void barsFollowTheUiState() {
        new ProgressViewUpdater(manager, 2).run();
        assertEquals(2, manager.uiState);
        assertEquals(View.GONE, control.getVisibility());
        new ProgressViewUpdater(manager, 0).run();
        assertEquals(View.VISIBLE, control.getVisibility());
        idle();
        assertEquals(0, manager.uiState);
        new ProgressViewUpdater(manager, 1).run();
        assertTrue(manager.animator.isStarted());
        new ProgressViewUpdater(manager, 0).run(); // during the hide: the bars come back after it
        idle();
        idle();
        assertEquals(0, manager.uiState);
    }

    @Test
    public void compactRefreshLaysOutTimeBarAndButtons() {
        View compact = new View(App.instance), prev = new View(App.instance), other = new View(App.instance);
        DefaultTimeBar bar = new DefaultTimeBar(App.instance);
        new FrameLayout(App.instance).addView(bar, new FrameLayout.LayoutParams(-1, -2));
        prev.setId(R.id.exo_prev);
        manager.compactControls = compact;
        manager.timeBar = bar;
        manager.shownButtons.add(prev);
        manager.shownButtons.add(other);
        Runnable refresh = new ProgressViewUpdater(manager, 3);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
        manager.compactMode = true;
        refresh.run();
        assertEquals("0 4 0 true 0.0", compact.getVisibility() + " " + prev.getVisibility() + " " + other.getVisibility() + " " + bar.OoOoOoO0O0o0O0Oo + " " + bar.oOoOo0Oo0OoOo0Oo);
        assertEquals(0, params.bottomMargin);
        manager.compactMode = false;
        manager.uiState = 1;
        bar.oOoOo0Oo0OoOo0Oo = 1f;
        refresh.run();
        assertEquals("4 0 0 false 0.0", compact.getVisibility() + " " + prev.getVisibility() + " " + other.getVisibility() + " " + bar.OoOoOoO0O0o0O0Oo + " " + bar.oOoOo0Oo0OoOo0Oo);
        assertEquals(App.instance.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom), params.bottomMargin);
        manager.uiState = 3;
        refresh.run();
        assertEquals(0f, bar.oOoOo0Oo0OoOo0Oo, 0);
        manager.uiState = 0;
        bar.OoOoOoO0O0o0O0Oo = true;
        bar.OoOo0o0OoO0oO0O0.start();
        refresh.run();
        assertEquals("false false 1.0", bar.OoOo0o0OoO0oO0O0.isStarted() + " " + bar.OoOoOoO0O0o0O0Oo + " " + bar.oOoOo0Oo0OoOo0Oo);
        manager.timeBar = new DefaultTimeBar(App.instance); // no layout params: margin and scrubber are skipped
        refresh.run();
    }
}
