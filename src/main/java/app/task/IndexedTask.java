/*
 * Bundles a target object with an integer code so that one Runnable class can carry many different
 * deferred actions. The constructor stores both values. run() switches on the code, casts the
 * target to the type that branch expects and performs one action on it. The actions include UI
 * steps such as showing a menu, the soft keyboard or a dialog, lifecycle and recreate handling,
 * media and database observer upkeep, countdowns and clock ticks. Instances share no state; each
 * run reads and writes only fields reachable from its own target.
 */
package app.task;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.oOoOoOoOo0Oo0o0o_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.ui.DefaultTimeBar;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;

import com.baitang.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.fongmi.android.tv.ui.custom.CustomTypeView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import anim.Blinker;

import callback.StartRelay;
import callback.StopRelay;

import compat.ActivityRecreator;
import compat.CallbacksUnregistrar;
import compat.RecreatingTokenSetter;

import control.Controller;
import control.RequestFactory;
import control.RequestTask;

import loader.ContextTask;

import media.MediaClient;

import monitor.IdleWatcher;

import notice.Notify;

import page.GridPage;

import remote.PopupTrigger;
import remote.PopupView;
import remote.ValueForwarder;

import scheduling.Scheduler;

import sync.CountdownTask;

import ui.ListPage;
import ui.ViewDialog;

import util.Clock;
import util.ResUtil;

import work.ItemQueue;
import work.QueuedItem;

/**
 * Both fields are final, so the same instance can be run more than once and repeats the same
 * action each time.
 */
public final class IndexedTask implements Runnable {

    /**
     * Selects the branch in run(). Codes 0 to 27 have their own cases, and every other value falls
     * to the default case, which expects a String target.
     */
    public final int taskId;
    /**
     * Receiver of the action; its runtime type must match what the chosen branch casts to, or
     * run() throws ClassCastException.
     */
    public final Object target;

    public IndexedTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                CallbackOwner.runCallback((CallbackOwner) target);
                break;
            case 1:
                ((Toolbar) target).showOverflowMenu();
                break;
            case 2:
                ((oOoOoOoOo0Oo0o0o_2) target).oOoOoOoOoOoOoO0o();
                break;
            case 3:
                Activity activity = (Activity) target;
                // An activity that is already finishing is skipped rather than recreated.
                if (activity.isFinishing()) break;
                // Stays true only when the reflective relaunch path ran without throwing; every
                // other outcome clears it so the plain recreate() at the end runs.
                boolean recreated = true;
                // From API 28 on, the framework recreate() is used directly and the reflection
                // path is never attempted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity.recreate();
                } else if ((!ActivityRecreator.needsRelaunchCall()
                        || ActivityRecreator.requestRelaunchActivityMethod != null)
                        && (ActivityRecreator.performStopActivity2ParamsMethod != null
                        || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                    // Relaunch through the activity thread by reflection; plain recreate() is the fallback
                    try {
                        // A null token, or below it a null activity thread, leaves the relaunch
                        // with nothing to address, so the code falls back to recreate().
                        Object token = ActivityRecreator.tokenField.get(activity);
                        if (token != null) {
                            Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                ActivityRecreator.LifecycleCheckCallbacks callbacks =
                                        new ActivityRecreator.LifecycleCheckCallbacks(activity);
                                // The lifecycle callbacks are registered before the relaunch, and
                                // the posted RecreatingTokenSetter hands them the token on the
                                // main handler.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler mainHandler = ActivityRecreator.mainHandler;
                                mainHandler.post(new RecreatingTokenSetter(callbacks, token));
                                try {
                                    if (ActivityRecreator.needsRelaunchCall()) {
                                        Method method = ActivityRecreator.requestRelaunchActivityMethod;
                                        // Nine arguments in the order the reflected method takes:
                                        // the token first, then nulls, a 0 and Boolean.FALSE
                                        // flags.
                                        Object[] args = new Object[9];
                                        args[0] = token;
                                        args[1] = null;
                                        args[2] = null;
                                        args[3] = 0;
                                        Boolean no = Boolean.FALSE;
                                        args[4] = no;
                                        args[5] = null;
                                        args[6] = null;
                                        args[7] = no;
                                        args[8] = no;
                                        method.invoke(activityThread, args);
                                    } else {
                                        activity.recreate();
                                    }
                                } catch (Throwable e) {
                                    // If the relaunch throws, the callbacks are still unregistered
                                    // through the main handler. The rethrown error then reaches
                                    // the outer catch, which clears recreated so recreate() runs
                                    // instead.
                                    ActivityRecreator.mainHandler.post(new CallbacksUnregistrar(application, callbacks));
                                    throw e;
                                }
                                // Unregistering is posted rather than done at once, so it runs
                                // after the work already queued on the main handler, including the
                                // token setter posted above.
                                mainHandler.post(new CallbacksUnregistrar(application, callbacks));
                            } else {
                                recreated = false;
                            }
                        } else {
                            recreated = false;
                        }
                    } catch (Throwable e) {
                        recreated = false;
                    }
                } else {
                    recreated = false;
                }
                if (!recreated) {
                    activity.recreate();
                }
                break;
            case 4:
                View view = (View) target;
                InputMethodManager imm =
                        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
                break;
            case 5:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                // Pause is dispatched only when no activity is resumed, and stop only when none is
                // started and a pause was already sent, so this runnable never sends ON_STOP
                // before ON_PAUSE.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true;
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                }
                break;
            case 6:
                Controller controller = (Controller) target;
                RequestFactory.Request request = controller.createRequest();
                // The request goes out with code 1028 and a RequestTask built from the same
                // request, and the controller state is refreshed only after sending.
                controller.send(request, 1028, new RequestTask(request, 1));
                controller.state.refresh();
                break;
            case 7:
                IdleWatcher watcher = (IdleWatcher) target;
                // Fires once the accumulated idle time reaches 300000. Resetting it to 0 means the
                // next timeout needs a full new interval; below the threshold nothing happens.
                if (watcher.idleTime >= 300000L) {
                    watcher.idleListener.onIdleTimeout();
                    watcher.idleTime = 0L;
                }
                break;
            case 8:
                DashMediaSource source = (DashMediaSource) target;
                source.processManifest(false);
                break;
            case 9:
                Scheduler.Entry entry = (Scheduler.Entry) target;
                // The finished flag makes the entry one-shot: a second run neither fires the
                // callback nor touches the scheduler's list again. A null callback still removes
                // and finishes the entry.
                if (!entry.finished) {
                    scheduling.Callback entryCallback = entry.callback;
                    if (entryCallback != null) {
                        entryCallback.fire(entry.value);
                    }
                    entry.scheduler.entries.remove(entry);
                    entry.finished = true;
                }
                break;
            case 10:
                MediaClient.Callback releaseCallback = (MediaClient.Callback) target;
                releaseCallback.onRelease();
                break;
            case 11:
                CountdownTask countdown = (CountdownTask) target;
                // The decrement and the check share the lock, so concurrent runs each see a
                // distinct count. Example: remaining 1 becomes 0 and complete() is called; a
                // further run takes it to -1 and records an IllegalStateException as the failure
                // instead. A cancelled countdown is not decremented.
                synchronized (countdown.lock) {
                    if (!countdown.cancelled) {
                        long count = --countdown.remaining;
                        if (count <= 0) {
                            if (count < 0) {
                                IllegalStateException exception = new IllegalStateException();
                                // Taking the same lock again is allowed because Java monitors are
                                // reentrant.
                                synchronized (countdown.lock) {
                                    countdown.failure = exception;
                                }
                            } else {
                                countdown.complete();
                            }
                        }
                    }
                }
                break;
            case 12:
                androidx.media3.exoplayer.rtsp.OoOoOo0O0o0oO0o0_2.OoOoOo0O0o0oO0o0(
                        (androidx.media3.exoplayer.rtsp.OoOoOo0O0o0oO0o0_2) target);
                break;
            case 13:
                QueuedItem item = (QueuedItem) target;
                // Cancelled items are dropped; a live item with no listener makes requireNonNull
                // throw NullPointerException.
                if (!item.cancelled) {
                    ItemQueue.Listener itemListener = item.listener;
                    Objects.requireNonNull(itemListener);
                    itemListener.onItemReady(item);
                }
                break;
            case 14:
                DefaultTimeBar timeBar = (DefaultTimeBar) target;
                timeBar.stopScrubbing(false);
                break;
            case 15:
                Blinker blinker = (Blinker) target;
                blinker.animator.start();
                // After starting the animation, schedules nextStep with a delay of 2000.
                blinker.scheduleDelayed(blinker.nextStep, 2000);
                break;
            case 16:
                Context context = (Context) target;
                // Core size 0 and maximum 1 with an unbounded queue give at most one worker, and
                // with zero keep-alive that thread ends once the queue is empty. A new executor is
                // created on every run.
                ThreadPoolExecutor executor =
                        new ThreadPoolExecutor(
                                0,
                                1,
                                0L,
                                TimeUnit.MILLISECONDS,
                                new LinkedBlockingQueue<>());
                executor.execute(new ContextTask(context, 1));
                break;
            case 17:
                MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient) target;
                InvalidationTracker tracker =
                        client.invalidationTracker;
                InvalidationTracker.Observer observer = client.observer;
                // Both must be non-null; requireNonNull throws NullPointerException otherwise.
                Objects.requireNonNull(observer, "observer");
                Objects.requireNonNull(tracker);
                InvalidationTracker.ObserverWrapper wrapper;
                synchronized (tracker.observerMap) {
                    // The observer is removed under the map's lock. A null wrapper means it was
                    // not registered, and nothing else happens.
                    wrapper = tracker.observerMap.remove(observer);
                }
                if (wrapper != null) {
                    InvalidationTracker.ObservedTableTracker tableTracker =
                            tracker.observedTableTracker;
                    int[] wrapperTableIds = wrapper.tableIds;
                    int[] tableIds = Arrays.copyOf(wrapperTableIds, wrapperTableIds.length);
                    Objects.requireNonNull(tableTracker);
                    boolean syncNeeded;
                    synchronized (tableTracker) {
                        int len = tableIds.length;
                        syncNeeded = false;
                        // a table whose last observer goes away needs its triggers synced
                        for (int j = 0; j < len; j++) {
                            int tableId = tableIds[j];
                            // Post-decrement yields the count before removal, so an old count of 1
                            // means the table now has 0 observers. Example: ids {2, 5} with counts
                            // 1 and 3 leave 0 and 2, so only table 2 sets needsSync.
                            long observerCount = tableTracker.tableObservers[tableId]--;
                            if (observerCount == 1L) {
                                tableTracker.needsSync = true;
                                syncNeeded = true;
                            }
                        }
                    }
                    // Triggers are synced outside the table tracker's lock, and only when some
                    // table lost its last observer.
                    if (syncNeeded) {
                        tracker.syncTriggers();
                    }
                }
                break;
            case 18:
                StartRelay startRelay = (StartRelay) target;
                startRelay.receiver.handle();
                break;
            case 19:
                StopRelay stopRelay = (StopRelay) target;
                stopRelay.receiver.handle();
                break;
            case 20:
                HistoryActivity historyActivity = (HistoryActivity) target;
                // The clear control shows only while the adapter holds at least one entry. An
                // empty list hides it with GONE, which also frees its layout space.
                historyActivity.binding.clear.setVisibility(historyActivity.adapter.size() > 0 ? View.VISIBLE : View.GONE);
                historyActivity.binding.clear.setFocusable(true);
                break;
            case 21:
                ValueForwarder forwarder = (ValueForwarder) target;
                forwarder.receiver.accept(forwarder.value);
                break;
            case 22:
                CustomSeekView seekView = (CustomSeekView) target;
                seekView.refresh();
                break;
            case 23:
                CustomTypeView typeView = (CustomTypeView) target;
                typeView.busy = false;
                break;
            case 24:
                PopupView popupView = ((PopupTrigger) target).view;
                // The popup opens only once: an existing dialog, or no current activity, skips the
                // whole branch.
                if (popupView.dialog == null && App.instance.activity != null) {
                    // A view can have only one parent, so it is detached before the dialog adopts
                    // it.
                    if (popupView.getParent() != null) {
                        ((ViewGroup) popupView.getParent()).removeView(popupView);
                    }
                    ViewDialog qrDialog = new ViewDialog(popupView);
                    WindowManager.LayoutParams params = qrDialog.dialog.getWindow()
                            .getAttributes();
                    // The window is sized to 80 percent of the screen each way. For a 1080 by 1920
                    // screen that is 864 by 1536, truncated by the int cast.
                    params.height = (int) (ResUtil.getScreenHeight() * 0.8f);
                    params.width = (int) (ResUtil.getScreenWidth() * 0.8f);
                    qrDialog.dialog.getWindow().setAttributes(params);
                    // A dim amount of 0 leaves the content behind the dialog undimmed.
                    qrDialog.dialog.getWindow().setDimAmount(0f);
                    qrDialog.dialog.show();
                    // Storing the dialog makes later runs skip this branch, and the pending task
                    // is removed from the app's callbacks once the dialog is shown.
                    popupView.dialog = qrDialog;
                    App.removeCallbacks(popupView.pendingTask);
                }
                break;
            case 25:
                ListPage listPage = (ListPage) target;
                // Jumps straight to the first item without a smooth scroll.
                listPage.binding.recycler.scrollToPosition(0);
                break;
            case 26:
                GridPage gridPage = (GridPage) target;
                gridPage.binding.grid.scrollToPosition(0);
                break;
            case 27:
                Clock.Tick tick = (Clock.Tick) target;
                // A missing clock throws here, before the try, so the catch below does not absorb
                // it.
                Objects.requireNonNull(tick.clock);
                try {
                    // The shared date is updated first so the callback and every label see the
                    // same time; null entries in views are skipped. An exception inside the tick
                    // ends the run without propagating.
                    tick.clock.date.setTime(System.currentTimeMillis());
                    if (tick.clock.callback != null) {
                        tick.clock.callback.onTick();
                    }
                    for (TextView textView : tick.clock.views) {
                        if (textView != null) {
                            textView.setText(tick.clock.formatter.format(tick.clock.date));
                        }
                    }
                } catch (Exception e) {
                }
                break;
            default:
                // Every code outside 0 to 27 lands here and needs a String target, which is
                // formatted into the remove_ads_num resource and shown as a notice.
                String id = (String) target;
                Notify.show(ResUtil.getString(R.string.remove_ads_num, id));
                break;
        }
    }
}
