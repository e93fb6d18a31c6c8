package control;

/** A step of a request; id 1 runs when its send completes and marks the request done. */
public class RequestTask implements Runnable {

    public final RequestFactory.Request request;
    public final int id;

    public RequestTask(RequestFactory.Request request, int id) {
        this.request = request;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 1) request.done = true;
    }
}
