package remote;

import java.util.function.Consumer;

/** Hands its value to its receiver (IndexedTask 21). */
public class ValueForwarder {

    public Consumer<Object> receiver;
    public Object value;
}
