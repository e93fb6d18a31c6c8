package callback;

/** Hands a stop signal on to its receiver. */
public class StopRelay {

    public Receiver receiver;
}
