// Stand-in for media3's DefaultTimeBar: the scrubber's scale and padding, the animator that scales it, and the pressed state that ends with scrubbing.
package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class DefaultTimeBar extends View {

    public final ValueAnimator OoOo0o0OoO0oO0O0 = ValueAnimator.ofFloat(0f, 1f);
    public boolean OoOoOoO0O0o0O0Oo;
    public float oOoOo0Oo0OoOo0Oo = 1f;
    public final Rect oOoOo0O0Oo0O0o0o = new Rect();

    public DefaultTimeBar(Context context) {
        super(context);
        OoOo0o0OoO0oO0O0.addUpdateListener(animation -> {
            oOoOo0Oo0OoOo0Oo = (float) animation.getAnimatedValue();
            invalidate(oOoOo0O0Oo0O0o0o);
        });
    }

    // hideScrubber
    public void oOoOoOo0O0O0oO0o(boolean disablePadding) {
        if (OoOo0o0OoO0oO0O0.isStarted()) OoOo0o0OoO0oO0O0.cancel();
        OoOoOoO0O0o0O0Oo = disablePadding;
        oOoOo0Oo0OoOo0Oo = 0;
        invalidate(oOoOo0O0Oo0O0o0o);
    }

    public void stopScrubbing(boolean canceled) {
        setPressed(false);
    }
}
