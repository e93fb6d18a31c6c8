package callback;

/** What a StartRelay or StopRelay hands its signal to. */
public interface Receiver {

    void handle();
}
