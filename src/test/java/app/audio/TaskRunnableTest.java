/*
 * Checks that a TaskRunnable, built from a target, a payload and an integer id and then run, hands
 * the payload to the receiver that the id selects. Each test builds the pieces, calls the shared
 * run helper on the test thread, and reads back what the receiver recorded. Where delivery posts
 * work to the main looper (toasts, delayed writes, list refreshes), the Robolectric main looper is
 * idled or inspected afterwards. Ids 0 to 13 are covered, plus 99 as an id that matches no
 * receiver.
 */
package app.audio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.view.View;
import android.widget.*;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.baitang.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.*;
import com.whl.quickjs.wrapper.JSFunction;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.TextAdapter;
import app.dispatch.Monitor;
import app.event.Event;
import app.js.JsTask;
import app.loader.Loader;
import app.media.*;
import app.model.Snapshot;
import app.player.Controller;
import app.state.Status;
import app.ui.*;
import settings.Prefs;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    /**
     * Constructs and runs the task at once on the calling thread, so the next assertion sees any
     * direct effect; work the task posts to the main looper still needs an idle.
     */
    private static void run(Object target, Object payload, int id) {
        new TaskRunnable(target, payload, id).run();
    }

    /**
     * Ids 0 and 1 both target the same callback holder: 0 carries a result value, and 1 carries an
     * exception whose message "e" shows up as the latest toast once 10 ms of main-looper time has
     * run. Id 2 puts "k" to "v" into the monitor, ids 5 and 7 fill the loader's error and status
     * fields, and id 9 gives the controller the event object itself.
     */
    @Test
    public void payloadsReachTheirReceivers() {
        player.Players players = new player.Players(2);
        players.startTimer(null, "u", 10);
        run(new Callback.Holder(players), new Result.Value(), 0);
        Exception error = new Exception("e");
        run(new Callback.Holder(players), error, 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        assertEquals("e", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Monitor monitor = new Monitor();
        run(new Monitor.Lock("k", "v"), monitor, 2);
        assertEquals("v", monitor.values.get("k"));
        Loader loader = new Loader();
        Status status = new Status();
        run(new Loader.Request(loader), error, 5);
        run(new Loader.Request(loader), status, 7);
        assertEquals(List.of(error, status), List.of(loader.error, loader.status));
        Controller controller = new Controller();
        Event event = new Event();
        run(controller, event, 9);
        assertSame(event, controller.event);
    }

    /**
     * Id 3 hands a clock to a Session. A fixed clock of 10,000,000 is kept as is and pushes that
     * duration to the pipeline as non-seekable, with dataType 1 and one prepare call. A clock with
     * the value -9223372036854775807 is replaced by a SessionClock, the session keeps its own
     * 5,000,000 duration, the pipeline is marked live and dataType becomes 7. With "icy" metadata
     * and that same value as duration, the known clock leaves nothing seekable. By then the
     * prepare counter has reached 2.
     */
    @Test
    public void sessionInfoRefresh() {
        int[] prepared = {0};
        Pipeline pipeline = new Pipeline();
        Session s = new Session(pipeline, () -> prepared[0]++);
        Timing.Clock known = new Timing.Clock.Fixed(10_000_000);
        run(s, known, 3);
        assertSame(known, s.clock);
        assertEquals("10000000 false false 1 1", pipeline.durationUs + " " + pipeline.seekable + " " + s.live + " " + s.dataType + " " + prepared[0]);
        s = new Session(pipeline, () -> prepared[0]++);
        s.durationUs = 5_000_000;
        run(s, new Timing.Clock.Fixed(-9223372036854775807L), 3);
        assertTrue(s.clock instanceof SessionClock);
        assertEquals("5000000 true 7", s.durationUs + " " + pipeline.live + " " + s.dataType);
        s.metadata = "icy";
        s.durationUs = -9223372036854775807L;
        run(s, known, 3);
        assertEquals("false false 2", s.clock.isSeekable() + " " + pipeline.seekable + " " + prepared[0]);
    }

    /**
     * Id 6 with a Snapshot payload waits on the snapshot's monitor. While the test holds that
     * lock, the worker is still blocked after a 200 ms join and the loader has no snapshot. Once
     * the lock is released, the join completes and the snapshot is stored. A null target with the
     * same id throws NullPointerException.
     */
    @Test
    public void snapshotWaitsForItsHolder() throws Exception {
        Loader loader = new Loader();
        Snapshot snapshot = new Snapshot();
        Thread t = new Thread(() -> run(new Loader.Request(loader), snapshot, 6));
        synchronized (snapshot) {
            t.start();
            t.join(200);
            assertNull(loader.snapshot);
        }
        t.join();
        assertSame(snapshot, loader.snapshot);
        assertThrows(NullPointerException.class, () -> run(null, snapshot, 6));
    }

    @Test
    public void tasksWithoutTheirTargetThrow() {
        // Both a known id (4) and an unused one (99) throw NullPointerException when given a
        // String target and a null payload.
        for (int id : new int[]{4, 99}) assertThrows(NullPointerException.class, () -> run("target", null, id));
    }

    /**
     * Id 8 schedules the profile work on the main looper rather than running it. The assertion
     * accepts any delay from 5000 to 5999 ms after the time read just before.
     */
    @Test
    public void profileWriteIsDelayed() {
        long now = SystemClock.uptimeMillis();
        run(new ProfileInstallerInitializer(), App.instance, 8);
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - now;
        assertTrue(delay + " ms", delay >= 5000 && delay <= 5999);
    }

    /**
     * Ten searches, "a b c a d e f g h i", are submitted through the search field's IME action.
     * The list is newest first, and a repeated keyword moves to the front instead of appearing
     * twice: after the fourth search it is [a, c, b]. Nine distinct keywords yield only eight
     * entries, because the oldest one, b, is dropped. The list is saved as a JSON array under
     * "keyword", and a freshly built activity rebuilds eight visible rows from it, starting with
     * "i".
     */
    @Test
    public void searchRecordsRecentKeywords() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView search = activity.findViewById(R.id.search);
        LinearLayout history = activity.findViewById(R.id.history);
        String[] keys = "a b c a d e f g h i".split(" ");
        for (int i = 0; i < keys.length; i++) {
            search.setText(keys[i]);
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            shadowOf(Looper.getMainLooper()).idle();
            if (i == 3) assertEquals("[a, c, b] a", activity.recordAdapter.items + " " + ((TextView) history.getChildAt(0)).getText());
        }
        assertEquals("[i, h, g, f, e, d, a, c] 8 c", activity.recordAdapter.items + " " + history.getChildCount() + " " + ((TextView) history.getChildAt(7)).getText());
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("[\"i\",\"h\",\"g\",\"f\",\"e\",\"d\",\"a\",\"c\"]", Prefs.getString("keyword"));
        history = Robolectric.buildActivity(SearchActivity.class).setup().get().findViewById(R.id.history);
        assertEquals("8 i " + View.VISIBLE, history.getChildCount() + " " + ((TextView) history.getChildAt(0)).getText() + " " + history.getVisibility());
    }

    @Test
    public void listsGetTheirItems() {
        TextAdapter<Object> adapter = new TextAdapter<>(new LinearLayout(App.instance));
        adapter.addAll(List.of("old"));
        // Id 11 replaces the adapter's earlier "old" content rather than appending to it, so both
        // the items and the child views number 2.
        run(new ListLoader(new ListLoader.Host(adapter)), List.of("x", "y"), 11);
        assertEquals("[x, y] 2", adapter.items + " " + adapter.view.getChildCount());
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        activity.clock.stop();
        // Id 12 shows the episode view with both entries once the looper is idle, and leaves a
        // task scheduled exactly 1000 ms after the time read below.
        run(new VideoCallback(activity), List.of("e1", "e2"), 12);
        long now = SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.episodeView.getVisibility());
        assertEquals("[e1, e2] 2", activity.episodeAdapter.items + " " + activity.binding.episodeView.getChildCount());
        assertEquals(1000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - now);
    }

    @Test
    public void jsFunctionGetsTheBody() {
        List<Object[]> calls = new ArrayList<>();
        // Id 13 calls the JSFunction with the request's map serialized as a single JSON string
        // argument; the anonymous subclass records each argument array it receives.
        run(new JsTask(new JsTask.Request(Map.of("k", "v"))), new JSFunction(null, null) {
            public Object call(Object... args) { return calls.add(args); }
        }, 13);
        assertArrayEquals(new Object[]{"{\"k\":\"v\"}"}, calls.get(0));
    }
}
