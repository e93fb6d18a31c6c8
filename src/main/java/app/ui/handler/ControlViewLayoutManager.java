/*
 * Drives the player control view's bars through a state machine in uiState. The main-bar fades set
 * the state when they start and end, and each end reschedules the delayed runnables, which clicks
 * and showBars also reset. A layout listener toggles compact mode.
 */
package app.ui.handler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.baitang.R;

import java.util.ArrayList;

/**
 * Lays out and animates the player control view: its bars, the ui state (0 all visible, 1 only
 * progress, 2 none, 3 animating hide, 4 animating show), compact mode and the overflow bar.
 */
public class ControlViewLayoutManager {

    private static final long HIDE_DELAY_MS = 5000;
    private static final int[] COMPACT_HIDDEN = {R.id.exo_bottom_bar, R.id.exo_prev, R.id.exo_next, R.id.exo_rew, R.id.exo_rew_with_amount, R.id.exo_ffwd, R.id.exo_ffwd_with_amount};

    public final View controlView;
    public View compactControls;
    public View timeBar;
    public boolean compactMode;
    public int uiState;
    public final ArrayList<View> shownButtons = new ArrayList<>();
    public final Animator animator;
    private final Animator showAnimator;
    private final Animator overflowShowAnimator;
    private final Animator overflowHideAnimator;
    /**
     * These are kept as fields so that removeCallbacks cancels exactly the instances that were
     * posted.
     */
    private final Runnable hideMainBar = new ProgressViewUpdater(this, 1);
    private final Runnable hideAll = new ProgressViewUpdater(this, 2);
    private boolean needToShowBars;

    public ControlViewLayoutManager(View controlView, View mainBar, View overflowBar) {
        this.controlView = controlView;
        // Hiding moves the state from 3 to 1 and showing moves it from 4 to 0; the overflow fades
        // pass -1 and leave uiState alone.
        animator = fade(mainBar, 0, 3, 1);
        showAnimator = fade(mainBar, 1, 4, 0);
        overflowShowAnimator = fade(overflowBar, 1, -1, -1);
        overflowHideAnimator = fade(overflowBar, 0, -1, -1);
        controlView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            int width = 0;
            for (View button : shownButtons) width += button.getMeasuredWidth();
            // The view is compact when it is narrower than the buttons' summed widths. Buttons of
            // 120, 200 and 180 give 500, so a view 480 wide turns compact.
            boolean compact = r - l < width;
            if (compact == compactMode) return;
            compactMode = compact;
            // The listener acts only on a change of mode and posts the switch to run after this
            // layout callback returns.
            v.post(new ProgressViewUpdater(this, 3));
        });
    }

    public static void onButtonClick(ControlViewLayoutManager manager, View view) {
        manager.resetHideTimers();
        if (view.getId() == R.id.exo_overflow_show) manager.overflowShowAnimator.start();
        else if (view.getId() == R.id.exo_overflow_hide) manager.overflowHideAnimator.start();
    }

    public void showBars() {
        // During a hide animation the show waits for that animation's end, where the flag is
        // consumed; in states 0 and 4 only the timers are reset.
        if (uiState == 3) needToShowBars = true;
        else if (uiState == 1 || uiState == 2) showAnimator.start();
        resetHideTimers();
    }

    public void setUiState(int state) {
        // The old uiState is read before it is overwritten, so the view is made visible only when
        // leaving state 2.
        if (state == 2) controlView.setVisibility(View.GONE);
        else if (uiState == 2) controlView.setVisibility(View.VISIBLE);
        uiState = state;
    }

    public boolean shouldHideInCompactMode(View view) {
        for (int id : COMPACT_HIDDEN) if (view.getId() == id) return true;
        return false;
    }

    private void resetHideTimers() {
        // Both runnables are cancelled first, so at most one delayed runnable is pending; states
        // 2, 3 and 4 schedule none.
        controlView.removeCallbacks(hideMainBar);
        controlView.removeCallbacks(hideAll);
        if (uiState == 0) controlView.postDelayed(hideMainBar, HIDE_DELAY_MS);
        else if (uiState == 1) controlView.postDelayed(hideAll, HIDE_DELAY_MS);
    }

    // Fades view to alpha; a bar animation also moves the ui state from start to end (-1: none).
    private Animator fade(View view, float alpha, int start, int end) {
        Animator fade = ObjectAnimator.ofFloat(view, View.ALPHA, alpha);
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Making the view visible at the start lets a fade-in show a view that an earlier
                // fade-out left INVISIBLE.
                view.setVisibility(View.VISIBLE);
                if (start >= 0) setUiState(start);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (alpha == 0) view.setVisibility(View.INVISIBLE);
                if (end < 0) return;
                setUiState(end);
                if (needToShowBars) {
                    needToShowBars = false;
                    showAnimator.start();
                }
                resetHideTimers();
            }
        });
        return fade;
    }
}
