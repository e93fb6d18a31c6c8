package errors;

/** An app error with its code. */
public class AppException extends Exception {
    public final boolean flag;

    public final int code;

    public AppException(String message, Throwable cause, boolean flag, int code) {
        super(message, cause);
        this.flag = flag;
        this.code = code;
    }
}
