package callback;

/** Hands a start signal on to its receiver (IndexedTask 18). */
public class StartRelay {

    public Receiver receiver;
}
