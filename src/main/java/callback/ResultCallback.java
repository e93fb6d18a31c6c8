/*
 * Receives a finished task's result; App implements it by showing the result's message.
 */
package callback;

import result.TaskResult;

public interface ResultCallback {

    void onResult(TaskResult result);
}
