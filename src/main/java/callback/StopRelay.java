package callback;

/** Hands a stop signal on to its receiver (IndexedTask 19). */
public class StopRelay {

    public Receiver receiver;
}
