/*
 * Looks up the hidden ActivityThread methods and Activity fields by reflection, once when the
 * class loads, leaving each null if its lookup fails. LifecycleCheckCallbacks follows one activity
 * instance and records when it is started and when it is destroyed. If that instance is paused
 * after being destroyed and was never started, it reads the instance's token and main thread. It
 * then posts performStopActivity at the front of the main queue. Other code sets the token it
 * compares against, and CallbacksUnregistrar removes the watcher.
 */
package compat;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The hidden members that recreate an activity through its ActivityThread below API 28. A
 * lookup that fails leaves null.
 */
public final class ActivityRecreator {

    /**
     * Posting at the front of the main looper's queue lets the owed stop run before messages
     * already waiting there.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static fields initialize in textual order, so this must stay above the method lookups; moved
     * below them, every method lookup would see null and itself give null.
     */
    private static final Class<?> activityThreadClass = find();
    /**
     * Both fields come from Activity's own declared fields, so each is null on a platform that
     * lacks it.
     */
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    /**
     * queueStop prefers this three-argument signature and uses the two-argument one only when this
     * lookup gave null.
     */
    public static final Method performStopActivity3ParamsMethod = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity2ParamsMethod = method("performStopActivity", IBinder.class, boolean.class);
    /**
     * It is looked up only on API 26 and 27; on every other level it stays null without a lookup.
     */
    public static final Method requestRelaunchActivityMethod = needsRelaunchCall() ? method("requestRelaunchActivity", IBinder.class,
            List.class, List.class, int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class) : null;

    /**
     * True for exactly O (API 26) and O_MR1 (API 27).
     */
    public static boolean needsRelaunchCall() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
    }

    /**
     * It catches Throwable, so a missing class or a blocked lookup gives null rather than failing
     * class loading.
     */
    private static Class<?> find() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * If activityThreadClass is null, the call throws NullPointerException and this returns null
     * like any other failed lookup.
     */
    private static Method method(String name, Class<?>... types) {
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Watches the activity being recreated. When the old instance is paused after it was destroyed
     * without having been started again, its stop is still owed, so it is posted on the main thread.
     */
    public static class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * It starts null and is cleared once a stop is queued, so a later pause cannot match it
         * again.
         */
        public Object currentlyRecreatingToken;
        private Activity activity;
        /**
         * It is captured at construction because the activity reference is dropped on destroy;
         * queueStop then matches the paused instance by this hash together with the token.
         */
        private final int hashCode;
        private boolean started;
        private boolean destroyed;
        /**
         * It ensures at most one stop is posted for this watcher.
         */
        private boolean stopQueued;

        public LifecycleCheckCallbacks(Activity activity) {
            this.activity = activity;
            this.hashCode = activity.hashCode();
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Only the tracked instance counts, compared by identity; a start of any other
            // activity is ignored.
            if (this.activity == activity) started = true;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (this.activity == activity) {
                // Dropping the reference keeps the watcher from holding the destroyed instance.
                this.activity = null;
                destroyed = true;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // This can run for any activity's pause; queueStop filters by token and hash. If
            // queueStop returns false, the flags stay as they were, so a later pause can try
            // again.
            if (destroyed && !stopQueued && !started && queueStop(activity)) {
                stopQueued = true;
                currentlyRecreatingToken = null;
            }
        }

        private boolean queueStop(Activity activity) {
            try {
                Object token = tokenField.get(activity);
                // While currentlyRecreatingToken is still null, a paused activity with a non-null
                // token fails this check.
                if (token != currentlyRecreatingToken || activity.hashCode() != hashCode) return false;
                Object thread = mainThreadField.get(activity);
                // The lambda captures thread and token now and runs later on the main thread; any
                // failure there is swallowed.
                mainHandler.postAtFrontOfQueue(() -> {
                    try {
                        if (performStopActivity3ParamsMethod != null) {
                            performStopActivity3ParamsMethod.invoke(thread, token, false, "AppCompat recreation");
                        } else {
                            // If both method lookups failed, this call throws inside the try and
                            // no stop runs.
                            performStopActivity2ParamsMethod.invoke(thread, token, false);
                        }
                    } catch (Throwable ignored) {
                    }
                });
                // True means the stop was posted, not that it has run.
                return true;
            } catch (Throwable e) {
                // For example, a null tokenField throws here, so nothing is posted and the caller
                // leaves stopQueued false.
                return false;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }
    }
}
