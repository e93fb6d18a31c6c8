/*
 * failure creates a result holding the given message, and getMsg returns that message unchanged.
 */
package result;

public class TaskResult {

    private String msg;

    public static TaskResult failure(String msg) {
        TaskResult result = new TaskResult();
        result.msg = msg;
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
