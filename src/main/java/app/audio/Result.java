/*
 * Namespace for the empty Value type that Callback.onResult receives.
 */
package app.audio;

public final class Result {

    public static final class Value {
    }
}
