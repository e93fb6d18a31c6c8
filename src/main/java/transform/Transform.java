/*
 * Holds only a nested interface that maps one long position to another.
 */
package transform;

public final class Transform {

    public interface TimeTransform {

        long transformTime(long position);
    }
}
