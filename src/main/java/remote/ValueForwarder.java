package remote;

import java.util.function.Consumer;

/** Hands its value to its receiver. */
public class ValueForwarder {

    public Consumer<Object> receiver;
    public Object value;
}
