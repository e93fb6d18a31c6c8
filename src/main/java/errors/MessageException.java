package errors;

// A failure whose message is shown to the user.
public class MessageException extends Exception {

    public MessageException(String message) {
        super(message);
    }
}
