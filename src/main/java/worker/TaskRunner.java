/*
 * Holds the ExecutorService passed to its constructor in a public final field.
 */
package worker;

import java.util.concurrent.ExecutorService;

public final class TaskRunner {

    public final ExecutorService executor;

    public TaskRunner(ExecutorService executor) {
        this.executor = executor;
    }
}
