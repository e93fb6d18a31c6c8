/*
 * Holds only a nested listener interface that receives the Exception of a failure.
 */
package results;

public final class Outcome {

    public interface FailureListener {

        void onFailure(Exception e);
    }
}
