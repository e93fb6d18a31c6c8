package controller;

/** A player error and its message. */
public class ErrorInfo {

    public final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }
}
