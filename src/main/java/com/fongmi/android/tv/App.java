/*
 * The application object keeps itself in the static instance, tracks the resumed activity, and
 * gives the rest of the code a main-thread Handler, a cached thread pool, a shared Gson and a
 * database opened on first use. Anything reading instance, including database() and Gson users,
 * needs onCreate to have run first. Task results arrive through onResult and are shown as notices.
 */
package com.fongmi.android.tv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fongmi.android.tv.db.AppDatabase;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.ResultCallback;
import notice.Notify;
import recovery.CrashRecovery;
import result.TaskResult;
import server.Server;

public class App extends Application implements Application.ActivityLifecycleCallbacks, ResultCallback {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread no matter which thread
     * posts them.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Creates threads on demand for execute calls and reuses idle ones.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    public static App instance;
    public final Gson gson = new Gson();
    public Activity activity;
    private AppDatabase database;

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** The app's database, opened on first use. */
    public static synchronized AppDatabase database() {
        // Synchronized so two threads hitting first use cannot open two databases; this relies on
        // onCreate having set instance.
        if (instance.database == null) instance.database = new AppDatabase(instance);
        return instance.database;
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else in onCreate, so database() and App.instance work for every
        // later step.
        instance = this;
        registerActivityLifecycleCallbacks(this);
        Server.Holder.INSTANCE.start();
        CrashRecovery.install(this, HomeActivity.class);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the most recently resumed activity is held.
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The identity check stops an earlier activity that pauses after a later one resumed from
        // clearing the later one.
        if (this.activity == activity) this.activity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** A task's result shows its message. */
    @Override
    public void onResult(TaskResult result) {
        Notify.show(result.getMsg());
    }
}
