// Stands in for the Kotlin library's internal Result.Failure, the boxed form of a failed Result, which code outside the library can't name.
package app.player.util;

public final class Failure {

    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    // Result.exceptionOrNull of a boxed result: the failure's exception, or null for a value.
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
