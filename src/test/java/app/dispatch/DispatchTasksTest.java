package app.dispatch;

import static org.junit.Assert.*;

import android.util.Pair;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import callback.ResultCallback;
import collect.FixedList;
import database.LoggingDatabase;
import errors.MessageException;
import playback.Flags;
import playback.Session;
import playback.Table;
import result.TaskResult;
import source.*;
import worker.TaskRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTasksTest {

    private final List<Object> calls = new ArrayList<>();

    private final Session.Listener listener = new Session.Listener() {
        public void onValueChanged(int v) { calls.add("value " + v); }
        public void onDetailsChanged(Object d) { calls.add(d); }
        public void onTransition(int p, int c) { calls.add(p + ">" + c); }
        public void onStateChanged(int s) { calls.add("state " + s); }
        public void onEvents(Session.Events e) { calls.add(e); }
    };

    private static Table table(int rows, int cols) {
        return new Table() {
            public int getRowCount() { return rows; }
            public int getColumnCount() { return cols; }
        };
    }

    @Test
    public void deferredCallReportsByKind() {
        StateSnapshot snap = new StateSnapshot(1, 2, new StateSnapshot.Info("d"));
        for (int kind : new int[]{0, 1, 5}) new DeferredCall(snap, kind).invoke(listener);
        assertEquals(Arrays.asList("value 2", "d", "1>2"), calls);
    }

    @Test
    public void deliveryTaskReportsLoadFailure() {
        LoadListener recorder = (i, id, info, data, err, flag) -> calls.addAll(Arrays.asList(i, id, info, data, err, flag));
        Source.SegmentId seg = new Source.SegmentId();
        LoadInfo info = new LoadInfo();
        LoadData data = new LoadData();
        IOException err = new IOException();
        new DeliveryTask(new SourceList.Forwarder(new SourceList(recorder)), Pair.create(3, seg), info, data, err, true, 0).run();
        assertEquals(Arrays.asList(3, seg, info, data, err, true), calls);
        calls.clear();
        new DeliveryTask(new LoadListener.Dispatcher(4, seg), recorder, info, data, err, false, 1).run();
        assertEquals(Arrays.asList(4, seg, info, data, err, false), calls);
    }

    @Test
    public void offsetTableJoinsParts() {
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
    public void queryTaskUpdatesQueueAndReportsQuery() {
        Source.SegmentId seg = new Source.SegmentId();
        new QueryTask(new SegmentQueue((queue, id) -> calls.addAll(Arrays.asList(queue, id))), new FixedList.Builder<>().add("s1").add("s2"), seg, 0).run();
        assertEquals(Arrays.asList(Arrays.asList("s1", "s2"), seg), calls);
        new QueryTask(new LoggingDatabase(() -> calls.add("query")), (sql.Query) () -> "SELECT 1", null, 2).run();
        assertEquals("query", calls.get(2));
    }

    @Test
    public void queryTaskReportsRunnerResult() {
        TaskRunner runner = new TaskRunner(Executors.newSingleThreadExecutor());
        List<TaskResult> results = new ArrayList<>();
        TaskResult ok = new TaskResult();
        new QueryTask(runner, (ResultCallback) results::add, (Callable<TaskResult>) () -> ok, 1).run();
        assertSame(ok, results.get(0));
        new QueryTask(runner, (ResultCallback) results::add, (Callable<TaskResult>) () -> { throw new MessageException("x"); }, 1).run();
        assertEquals("x", results.get(1).getMsg());
        new QueryTask(runner, (ResultCallback) results::add, (Callable<TaskResult>) () -> { throw new IOException("y"); }, 1).run();
        assertNull(results.get(2).getMsg());
        Thread.currentThread().interrupt();
        new QueryTask(runner, (ResultCallback) results::add, (Callable<TaskResult>) () -> ok, 1).run();
        assertEquals(3, results.size());
        assertFalse(Thread.currentThread().isInterrupted());
        runner.executor.shutdown();
    }

    @Test
    public void requestHandsStateAndEvents() {
        SidePanel panel = new SidePanel();
        panel.state = 3;
        Flags flags = new Flags(1, 4);
        Request request = new Request(panel);
        request.invoke(listener);
        request.invokeWith(listener, flags);
        request.invokeWith(listener, flags);
        assertEquals("state 3", calls.get(0));
        Session.Events events = (Session.Events) calls.get(1);
        assertTrue(events.flags == flags && events.flags.contains(4) && !events.flags.contains(2));
        assertNotSame(events, calls.get(2));
    }
}
