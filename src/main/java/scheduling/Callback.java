/*
 * A callback interface with one method, fire, that takes a single untyped value.
 */
package scheduling;

public interface Callback {

    void fire(Object value);
}
