// Stand-in for media3's DefaultTimeBar: the scrubber's scale and padding, the animator that scales it, and the pressed state that ends with scrubbing.
package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class DefaultTimeBar extends View {

    public final ValueAnimator scrubberScalingAnimator = ValueAnimator.ofFloat(0f, 1f);
    public boolean scrubberPaddingDisabled;
    public float scrubberScale = 1f;
    public final Rect seekBounds = new Rect();

    public DefaultTimeBar(Context context) {
        super(context);
        scrubberScalingAnimator.addUpdateListener(animation -> {
            scrubberScale = (float) animation.getAnimatedValue();
            invalidate(seekBounds);
        });
    }

    public void hideScrubber(boolean disablePadding) {
        if (scrubberScalingAnimator.isStarted()) scrubberScalingAnimator.cancel();
        scrubberPaddingDisabled = disablePadding;
        scrubberScale = 0;
        invalidate(seekBounds);
    }

    public void stopScrubbing(boolean canceled) {
        setPressed(false);
    }
}
