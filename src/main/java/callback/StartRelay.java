package callback;

/** Hands a start signal on to its receiver. */
public class StartRelay {

    public Receiver receiver;
}
