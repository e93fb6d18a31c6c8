/*
 * Runs one deferred step on a ControlViewLayoutManager, chosen by the action code: 0 shows the
 * bars, 1 starts its animator, 2 sets UI state 2, and any other code re-applies the compact-mode
 * layout. That last branch reads compactMode and uiState when it runs, not when it is posted. It
 * then adjusts the compact controls, the time bar's margin and scrubber, and each shown button.
 */
package app.ui.handler;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;

import com.baitang.R;


public final class ProgressViewUpdater implements Runnable {

    public final ControlViewLayoutManager target;
    public final int action; // Nhận diện chỉ thị

    @Override
    public final void run() { 
        switch(action) { 
            case 0: {
                target.showBars();
                break;
            }

            case 1: {
                target.animator.start();
                break; 
            }

            case 2: {
                target.setUiState(2);
                break;
            }

            default: {
                ControlViewLayoutManager manager = target;

                View compactView = manager.compactControls;
                if (compactView != null) {
                    // INVISIBLE rather than GONE keeps the compact controls' space in the layout.
                    compactView.setVisibility(manager.compactMode ? View.VISIBLE : View.INVISIBLE);
                }

                // Compact mode sets the bottom margin to 0, and otherwise it takes the
                // exo_styled_progress_margin_bottom dimension; setLayoutParams applies the change.
                if (manager.timeBar != null) {
                    // Ở chế độ gọn thì bỏ lề dưới của thanh thời gian
                    int defaultMargin = manager.controlView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) manager.timeBar.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.bottomMargin = manager.compactMode ? 0 : defaultMargin;
                        manager.timeBar.setLayoutParams(layoutParams);
                    }
                    
                    View timeBarView = manager.timeBar;
                    // In compact mode the scrubber is hidden with true, and uiState 1 hides it
                    // with false. uiState 3 leaves it alone, and any other state cancels a running
                    // scale animation, restores scale 1 with padding enabled and redraws only
                    // seekBounds.
                    if (timeBarView instanceof DefaultTimeBar) {
                        DefaultTimeBar bar = (DefaultTimeBar) timeBarView;
                        if (manager.compactMode) {
                            bar.hideScrubber(true);
                        } else {
                            int showMode = manager.uiState;
                            if (showMode == 1) {
                                bar.hideScrubber(false);
                            } else if (showMode != 3) {
                                // Hủy hoạt ảnh đang chạy, đặt lại tỉ lệ rồi vẽ lại
                                if (bar.scrubberScalingAnimator.isStarted()) {
                                    bar.scrubberScalingAnimator.cancel();
                                }
                                bar.scrubberPaddingDisabled = false;
                                bar.scrubberScale = 1f;
                                bar.invalidate(bar.seekBounds);
                            }
                        }
                    }
                }

                // A button goes INVISIBLE only in compact mode and only when
                // shouldHideInCompactMode agrees. Otherwise it is made VISIBLE again, which undoes
                // an earlier compact pass.
                for (View view : manager.shownButtons) {
                    view.setVisibility(manager.compactMode && manager.shouldHideInCompactMode(view) ? View.INVISIBLE : View.VISIBLE);
                }
                break;
            }
        } 
    } 

    public ProgressViewUpdater(ControlViewLayoutManager target, int action) {
        this.action = action;
        this.target = target;
    }
}
