/*
 * A callback interface that accepts one untyped value and returns nothing.
 */
package toolkit;

public interface ValueConsumer {

    void accept(Object value);
}
