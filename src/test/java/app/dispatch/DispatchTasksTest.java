/*
 * Tests the tasks and tables dispatch uses. A cast screen is built and then fed new items through
 * the player engine, failed loads and query results are turned into toasts, and OffsetTable joins
 * several tables side by side. The toast helper idles the main looper first, because each of these
 * tasks posts its toast there. Table stubs report only row and column counts.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.CastActivity;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import errors.MessageException;
import media.PlayItem;
import playback.Table;
import player.Players;
import result.TaskResult;
import source.*;
import worker.TaskRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTasksTest {

    /**
     * Drains the main looper before reading the toast, because the tasks under test post their
     * toasts there.
     */
    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static Table table(int rows, int cols) {
        return new Table() {
            public int getRowCount() { return rows; }
            public int getColumnCount() { return cols; }
        };
    }

    /**
     * The activity opens with a single track, "a", in Ready state. setItems then supplies two
     * items starting at index 1 with position 0. After prepare, the title shows "b", both counters
     * read 2, the seek bar has been reset from 5 to 0, and the control root hidden just before is
     * visible again.
     */
    @Test
    public void engineTellsTheCastScreenItsItemsQueueAndState() {
        CastActivity cast = Robolectric.buildActivity(CastActivity.class, new Intent().putExtra("track", "{'source':{'url':'a'}}")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a 1 1 Ready", cast.getTitle() + " " + cast.binding.control.text1.getText() + " " + cast.binding.control.text3.getText() + " " + cast.binding.control.text2.getText());
        Engine engine = cast.players.engine;
        cast.binding.control.seekView.bar.setProgress(5);
        engine.setItems(List.of(new PlayItem(null, "a", null, 0), new PlayItem(null, "b", null, 0)), 1, 0, true);
        shadowOf(Looper.getMainLooper()).idle();
        cast.binding.control.root.setVisibility(View.GONE);
        engine.prepare();
        assertEquals("b 2 0 2 Ready", cast.getTitle() + " " + cast.binding.control.text1.getText() + " " + cast.binding.control.seekView.bar.getProgress()
                + " " + cast.binding.control.text3.getText() + " " + cast.binding.control.text2.getText());
        assertEquals(View.VISIBLE, cast.binding.control.root.getVisibility());
    }

    @Test
    public void deliveryTaskReportsLoadFailure() {
        Players players = new Players(2);
        // A load failure with IOException "x" ends up as a toast carrying that message.
        new DeliveryTask(new SourceList.Forwarder(new SourceList(players)), Pair.create(3, new Source.SegmentId()), new LoadInfo(), new LoadData(), new IOException("x"), true, 0).run();
        assertEquals("x", toast());
    }

    @Test
    public void offsetTableJoinsParts() {
        // Rows and columns are a(1,3), b(2,0), c(4,2) and d(3,4). The start columns add up as 0,
        // 3, 3 and 5, for 9 in total, and the start rows as 0, 1, 3 and 7, for 10 in total.
        // Because the key "a" appears twice, the later index, 2, wins. Column lookups skip b,
        // which has zero width: column -1 gives -1, columns 0 to 2 give 0, 3 and 4 give 2, and 5
        // to 9 give 3, so column 9, one past the end, still maps to the last part. An empty table
        // returns -1.
        Table a = table(1, 3), b = table(2, 0), c = table(4, 2), d = table(3, 4);
        OffsetTable t = new OffsetTable(new Table[]{a, b, c, d}, new Object[]{"a", "b", "a", "d"}, new Order());
        assertArrayEquals(new int[]{0, 3, 3, 5}, t.partStartCols);
        assertArrayEquals(new int[]{0, 1, 3, 7}, t.partStartRows);
        assertEquals(9, t.getColumnCount());
        assertEquals(10, t.getRowCount());
        assertEquals(Integer.valueOf(2), t.keyToIndex.get("a"));
        int[] parts = new int[11];
        for (int col = -1; col < 10; col++) parts[col + 1] = t.partIndexForColumn(col);
        assertArrayEquals(new int[]{-1, 0, 0, 0, 2, 2, 3, 3, 3, 3, 3}, parts);
        assertEquals(-1, new OffsetTable(new Table[0], new Object[0], null).partIndexForColumn(0));
        List<TableHolder> holders = Arrays.asList(holder(b, "x"), holder(a, "y"));
        // The holder-based constructor takes each part's table and key from its holder, in list
        // order.
        OffsetTable joined = new OffsetTable(holders, new Order());
        assertArrayEquals(new Object[]{b, a, "x", "y"}, new Object[]{joined.parts[0], joined.parts[1], joined.partKeys[0], joined.partKeys[1]});
    }

    private static TableHolder holder(Table table, Object key) {
        return new TableHolder() {
            public Table getTable() { return table; }
            public Object getKey() { return key; }
        };
    }

    @Test
    public void databaseLogsItsQueries() {
        // The query is logged under the "AppDatabase" tag with its bound arguments appended in
        // brackets.
        App.database().siteDao.findByKey("k");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SELECT * FROM Site WHERE `key` = ? [k]", ShadowLog.getLogsForTag("AppDatabase").get(0).msg);
    }

    /**
     * QueryTask runs the callable on the runner and turns a failure result, or a thrown
     * MessageException, into a toast. When the current thread is already interrupted, the failure
     * "b" is never shown, the latest toast stays "x", and the interrupt flag ends up cleared. The
     * executor is shut down at the end so its thread does not outlive the test.
     */
    @Test
    public void queryTaskReportsRunnerResult() {
        TaskRunner runner = new TaskRunner(Executors.newSingleThreadExecutor());
        new QueryTask(runner, App.instance, (Callable<TaskResult>) () -> TaskResult.failure("a"), 1).run();
        assertEquals("a", toast());
        new QueryTask(runner, App.instance, (Callable<TaskResult>) () -> { throw new MessageException("x"); }, 1).run();
        assertEquals("x", toast());
        Thread.currentThread().interrupt();
        new QueryTask(runner, App.instance, (Callable<TaskResult>) () -> TaskResult.failure("b"), 1).run();
        assertEquals("x", toast());
        assertFalse(Thread.currentThread().isInterrupted());
        runner.executor.shutdown();
    }
}
