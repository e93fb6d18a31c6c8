package anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.fongmi.android.tv.App;

import app.task.IndexedTask;

/** Fades a view out and in again, one blink every two seconds. */
public class Blinker {

    public final Animator animator;
    public Runnable nextStep = new IndexedTask(this, 15);

    public Blinker(View view) {
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f, 1f);
    }

    public void scheduleDelayed(Runnable runnable, long delayMs) {
        App.post(runnable, delayMs);
    }
}
