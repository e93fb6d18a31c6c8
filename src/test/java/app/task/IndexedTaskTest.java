/*
 * Drives IndexedTask, which picks an action from the id paired with its target, against
 * activities, views, lifecycle owners, Room trackers and small task objects under Robolectric. The
 * run helper calls it on the calling thread. idle() and idleFor() then advance the main looper for
 * work the target posts or schedules. Most tests check the target's state after the run, and
 * several also check what a second run, a finished or cancelled target, or a null field does. The
 * calls list collects events in order for tests that compare sequences.
 */
package app.task;

import static java.util.Arrays.asList;
import static androidx.lifecycle.Lifecycle.Event.*;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import androidx.appcompat.widget.oOoOoOoOo0Oo0o0o_2;
import androidx.lifecycle.*;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.rtsp.OoOoOo0O0o0oO0o0_2;
import androidx.media3.ui.DefaultTimeBar;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;

import com.baitang.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.*;
import com.fongmi.android.tv.ui.custom.*;

import java.io.File;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import anim.Blinker;
import control.Controller;
import page.GridPage;
import remote.*;
import scheduling.Scheduler;
import sync.CountdownTask;
import ui.ListPage;
import work.QueuedItem;

@RunWith(RobolectricTestRunner.class)
public class IndexedTaskTest {

    private final List<Object> calls = new ArrayList<>();
    private final Context context = App.instance;

    private static void run(Object target, int id) {
        new IndexedTask(target, id).run();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Activity activity() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void handsOnToItsTarget() {
        run(new CallbackOwner(() -> calls.add("callback")), 0);
        var forwarder = new ValueForwarder();
        forwarder.receiver = calls::add;
        forwarder.value = "value";
        // Id 21 passes the stored value to the receiver, so "value" lands in calls after
        // "callback".
        run(forwarder, 21);
        var live = Robolectric.buildActivity(LiveActivity.class).setup();
        live.get().players.startTimer(null, "u", 10);
        // The screen is destroyed before the 10 ms timer is due, so once the looper passes that
        // time neither a toast nor a url is left.
        live.destroy();
        idleFor(10);
        assertTrue(ShadowToast.shownToastCount() == 0 && live.get().players.url == null);
        var widget = new oOoOoOoOo0Oo0o0o_2();
        var dash = new DashMediaSource();
        var rtsp = new OoOoOo0O0o0oO0o0_2();
        run(widget, 2);
        run(dash, 8);
        run(rtsp, 12);
        assertEquals(asList("callback", "value"), calls);
        assertEquals(asList(1, singletonList(false), 1), asList(widget.runs, dash.refreshes, rtsp.steps));
    }

    @Test
    public void updatesItsViews() throws Exception {
        var bar = new DefaultTimeBar(context);
        // The bar starts pressed, so the later false from isPressed() shows that id 14 released
        // it.
        bar.setPressed(true);
        run(bar, 14);
        var seek = Robolectric.buildActivity(CastActivity.class).setup().get().binding.control.seekView;
        // The shadow player is told the source lasts 90 ms, so after seekTo(30) id 22 copies 90
        // and 30 into the bar's max and progress.
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("u"), new ShadowMediaPlayer.MediaInfo(90, 0));
        seek.player.setDataSource("u");
        seek.player.prepare();
        seek.player.seekTo(30);
        idle();
        run(seek, 22);
        var type = new CustomTypeView(context);
        type.busy = true;
        run(type, 23);
        var list = new ListPage(new CustomRecyclerView(context));
        // Both lists are scrolled to 5 first, so a later 0 shows that ids 25 and 26 scrolled back
        // to the top.
        list.binding.recycler.scrollToPosition(5);
        run(list, 25);
        var grid = new GridPage(new CustomVerticalGridView(context));
        grid.binding.grid.scrollToPosition(5);
        run(grid, 26);
        assertTrue(!bar.isPressed() && !type.busy);
        assertEquals(asList(90, 30, 0, 0), asList(seek.bar.getMax(), seek.bar.getProgress(), list.binding.recycler.scrollPosition, grid.binding.grid.scrollPosition));
    }

    @Test
    public void showsOverflowMenuAndKeyboard() {
        Activity activity = activity();
        var root = new LinearLayout(activity);
        var toolbar = new androidx.appcompat.widget.Toolbar(activity);
        var edit = new EditText(activity);
        root.addView(toolbar);
        root.addView(edit);
        activity.setContentView(root);
        // A menu item is added and the looper drained before id 1 runs, so the overflow has an
        // item to show.
        toolbar.getMenu().add("more");
        idle();
        run(toolbar, 1);
        run(edit, 4);
        idle();
        var imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(toolbar.isOverflowMenuShowing() && shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void recreatesUnlessFinishing() {
        var controller = Robolectric.buildActivity(HomeActivity.class).setup();
        var first = controller.get();
        // Id 3 recreates a running activity, so the controller then holds a new,
        // destroyed-and-replaced instance.
        run(first, 3);
        idle();
        assertTrue(first.isDestroyed() && first != controller.get());
        var second = controller.get();
        // A finishing activity is left as it is by id 3, and the controller keeps the same
        // instance.
        second.finish();
        run(second, 3);
        idle();
        assertSame(second, controller.get());
        var third = activity();
        List<?> watchers = ReflectionHelpers.getField(App.instance, "mActivityLifecycleCallbacks");
        int count = watchers.size(), sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered to N_MR1 for this run only and restored in finally so later tests see
        // the real level; on that path the lifecycle callback count must not grow.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            run(third, 3);
            idle();
            assertTrue(third.isDestroyed() && watchers.size() == count);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void sendsPauseThenStop() {
        var owner = new ProcessLifecycleOwner();
        owner.registry = new LifecycleRegistry() {
            public void handleLifecycleEvent(Lifecycle.Event event) { calls.add(event); super.handleLifecycleEvent(event); }
        };
        // Both flags start false, so the first run sends pause then stop and leaves the registry
        // in CREATED.
        owner.pauseSent = owner.stopSent = false;
        run(owner, 5);
        assertEquals(asList(ON_PAUSE, ON_STOP), calls);
        assertTrue(owner.pauseSent && owner.stopSent && owner.registry.state == Lifecycle.State.CREATED);
        calls.clear();
        // With one resumed counter, id 5 sends nothing while pause is unsent; once pauseSent is
        // true it sends only the stop.
        owner.resumedCounter = 1;
        owner.pauseSent = false;
        run(owner, 5);
        assertTrue(calls.isEmpty());
        owner.pauseSent = true;
        run(owner, 5);
        assertEquals(singletonList(ON_STOP), calls);
    }

    @Test
    public void sendsARequestThenRefreshes() {
        var controller = new Controller(null);
        run(controller, 6);
        // Id 6 sends one request with code 1028 and marks one as pending, and refresh() after the
        // looper runs brings pending back to 0.
        assertEquals(asList(1028, 1), asList(controller.sent.get(0).code, controller.state.pending));
        idle();
        controller.state.refresh();
        assertEquals(0, controller.state.pending);
    }

    @Test
    public void firesOrCompletesOnce() {
        var video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        var view = new View(context);
        var entry = new Scheduler.Entry(video.scheduler, video, view);
        // An entry with no target and a plain string still finishes, and both runs leave the
        // scheduler's entry list empty.
        var silent = new Scheduler.Entry(video.scheduler, null, "silent");
        run(entry, 9);
        run(silent, 9);
        assertTrue(view.isLayoutRequested() && entry.finished && silent.finished && video.scheduler.entries.isEmpty());
        var search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        var item = new QueuedItem(search, "k");
        run(item, 13);
        item = new QueuedItem(search, "c");
        // A cancelled item adds nothing, so only "k" reaches the record list, while an item with a
        // null search ends in NullPointerException.
        item.cancelled = true;
        run(item, 13);
        assertEquals(singletonList("k"), search.recordAdapter.items);
        assertThrows(NullPointerException.class, () -> run(new QueuedItem(null, "x"), 13));
        // A count of 1 reaches 0 and finishes; a count of 0 drops to -1 and records an
        // IllegalStateException without finishing; a cancelled task keeps its count.
        CountdownTask one = new CountdownTask(1), zero = new CountdownTask(0), cancelled = new CountdownTask(1);
        cancelled.cancelled = true;
        run(one, 11);
        run(zero, 11);
        run(cancelled, 11);
        assertTrue(one.done && one.remaining == 0 && one.failure == null);
        assertTrue(!zero.done && zero.remaining == -1 && zero.failure instanceof IllegalStateException);
        assertTrue(!cancelled.done && cancelled.remaining == 1);
    }

    @Test
    public void blinksAndRepeatsInTheBackground() throws Exception {
        var blinker = new Blinker(new View(context));
        blinker.nextStep = () -> calls.add("next");
        run(blinker, 15);
        assertTrue(blinker.animator.isStarted());
        // The next step runs at exactly 2000 ms: nothing has run at 1999, and one call appears
        // after one more millisecond.
        idleFor(1999);
        assertTrue(calls.isEmpty());
        idleFor(1);
        assertEquals(singletonList("next"), calls);
        var marker = new File(context.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        run(context, 16);
        // Id 16 writes the marker off the test thread, so the loop polls for up to about five
        // seconds (100 tries of 50 ms) until it holds eight bytes.
        for (int i = 0; i < 100 && marker.length() < 8; i++) Thread.sleep(50);
        assertEquals(8, marker.length());
    }

    @Test
    public void removingTheLastObserverOfATableAsksForSync() {
        var tracker = new InvalidationTracker(3);
        var observer = new InvalidationTracker.Observer() {};
        // The observer watches tables 0 and 2, whose observer counts start at 1 and 3.
        tracker.observerMap.put(observer, new InvalidationTracker.ObserverWrapper(new int[]{0, 2}));
        long[] counts = tracker.observedTableTracker.tableObservers;
        counts[0] = 1;
        counts[2] = 3;
        var client = new MultiInstanceInvalidationClient(tracker, observer);
        run(client, 17);
        run(client, 17);
        // Only the first of the two runs changes the counts: table 0 drops to 0, table 2 drops to
        // 2, and exactly one sync is requested.
        assertArrayEquals(new long[]{0, 0, 2}, counts);
        assertTrue(tracker.observedTableTracker.needsSync && tracker.syncs == 1);
        client.observer = null;
        assertEquals("observer", assertThrows(NullPointerException.class, () -> run(client, 17)).getMessage());
    }

    @Test
    public void historyClearShowsOnlyWithHistory() {
        var activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        idle();
        // With no history the clear button is gone; after one video with track "a" is opened, the
        // list gains that row and the clear button becomes visible and focusable.
        assertEquals(View.GONE, activity.binding.clear.getVisibility());
        var started = new android.content.Intent().putExtra("tracks", "[{'name':'a','source':{'url':'u'}}]");
        Robolectric.buildActivity(VideoActivity.class, started).setup();
        activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        idle();
        TextView row = (TextView) ((ViewGroup) activity.findViewById(R.id.history)).getChildAt(0);
        assertTrue(activity.binding.clear.getVisibility() == View.VISIBLE && activity.binding.clear.isFocusable() && row.getText().equals("a"));
    }

    @Test
    public void popupShowsOnceAtEightyPercent() {
        activity();
        var parent = new FrameLayout(context);
        var view = new PopupView(context);
        parent.addView(view);
        // A task is posted before the trigger, and the empty calls list below shows it never ran
        // once the looper drained.
        view.pendingTask = () -> calls.add("pending");
        App.post(view.pendingTask);
        run(new PopupTrigger(view), 24);
        idle();
        // A second trigger shows no further dialog, as the single-item list of shown dialogs
        // proves.
        run(new PopupTrigger(view), 24);
        var params = view.dialog.dialog.getWindow().getAttributes();
        var screen = context.getResources().getDisplayMetrics();
        assertTrue(view.getParent() != parent && calls.isEmpty());
        assertEquals(singletonList(view.dialog.dialog), ShadowDialog.getShownDialogs());
        // The window is 80 percent of the screen in each dimension, cut to an int, with no
        // dimming; a 480-pixel-wide screen, for example, gives 384.
        assertEquals(asList((int) (screen.widthPixels * 0.8f), (int) (screen.heightPixels * 0.8f), 0f), asList(params.width, params.height, params.dimAmount));
    }

    @Test
    public void playerClockRunsWhileStartedAndCountsIdleTime() {
        var screen = Robolectric.buildActivity(VideoActivity.class).setup();
        var video = screen.get();
        TextView first = video.clock.views.get(0), second = new TextView(context);
        // A null entry and a second view are appended, so the clock must get past the null and
        // still update the view after it.
        video.clock.views.addAll(asList(null, second));
        // Idle time starts at 298000 ms; one second later it reads 299000 with the control
        // visible, and after one more second it resets to 0 and the control is gone.
        video.idleWatcher.idleTime = 298000;
        idleFor(1000);
        var now = video.clock.formatter.format(video.clock.date);
        assertEquals(asList(now, now, 299000L, View.VISIBLE), asList(first.getText().toString(), second.getText().toString(), video.idleWatcher.idleTime, video.binding.control.getVisibility()));
        idleFor(1000);
        assertEquals(asList(0L, View.GONE), asList(video.idleWatcher.idleTime, video.binding.control.getVisibility()));
        screen.pause().stop();
        idle();
        // After pause and stop the clock no longer writes, so the cleared text stays empty a
        // second later.
        second.setText("");
        idleFor(1000);
        assertEquals("", second.getText().toString());
    }

    @Test
    public void otherIdsShowTheRemovedAdsNotice() {
        // An id outside the handled ones shows the removed-ads toast, with the target string "3"
        // formatted into the resource text.
        run("3", 99);
        idle();
        assertEquals(context.getString(R.string.remove_ads_num, "3"), ShadowToast.getTextOfLatestToast());
    }
}
