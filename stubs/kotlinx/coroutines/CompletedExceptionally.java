// Stand-in for kotlinx.coroutines' internal CompletedExceptionally: a state that completed with an exception.
package kotlinx.coroutines;

public class CompletedExceptionally {

    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }
}
