/*
 * Runs one of three deferred jobs chosen by kind, casting the three untyped fields to what that
 * kind needs. Kind 0 builds a list and hands it with a segment id to a queue's collector; kind 2
 * reports a query's SQL and bind arguments to a database's query callback; any other kind submits
 * a callable to a runner's executor and passes the outcome to a result callback.
 */
package app.dispatch;

import callback.ResultCallback;
import collect.FixedList;
import database.Database;
import database.InterceptorProgram;
import database.LoggingDatabase;
import errors.MessageException;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import result.TaskResult;
import source.Source;
import sql.Query;
import worker.TaskRunner;

public final class QueryTask implements Runnable {
    public final Object second;
    public final int kind;
    public final Object third;
    public final Object first;

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                SegmentQueue queue = (SegmentQueue) this.first;
                FixedList.Builder items = (FixedList.Builder) this.second;
                Source.SegmentId segmentId = (Source.SegmentId) this.third;
                queue.collector.updateQueue(items.build(), segmentId);
                break;
            }

            case 2: {
                LoggingDatabase db = (LoggingDatabase) this.first;
                Query query = (Query) this.second;
                InterceptorProgram program = (InterceptorProgram) this.third;
                Database.QueryCallback queryCallback = db.queryCallback;
                queryCallback.onQuery(query.getSql(), program.bindArgs);
                break;
            }

            default: {
                TaskRunner runner = (TaskRunner) this.first;
                ResultCallback callback = (ResultCallback) this.second;
                Callable callable = (Callable) this.third;
                Objects.requireNonNull(runner);
                // Waits at most 30 seconds; failures are reported unless the thread was interrupted.
                try {
                    // Thread.interrupted clears the interrupt flag while checking it, so an
                    // interrupted thread skips the work and the flag is no longer set.
                    if (!Thread.interrupted()) {
                        // A timeout surfaces as TimeoutException and reaches the catch below like
                        // any other failure.
                        callback.onResult((TaskResult) runner.executor.submit(callable)
                                .get(30000L, TimeUnit.MILLISECONDS));
                    }
                } catch (Throwable e) {
                    if (!(e instanceof InterruptedException) && !Thread.interrupted()) {
                        // Failures from the future come wrapped, so the cause is inspected: a
                        // MessageException cause becomes a failure carrying its message, anything
                        // else an empty TaskResult.
                        callback.onResult(e.getCause() instanceof MessageException
                                ? TaskResult.failure(e.getCause().getMessage())
                                : new TaskResult());
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    public QueryTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
