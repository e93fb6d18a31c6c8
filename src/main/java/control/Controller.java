/*
 * Sets each request's code, adds it to sent, then hands onDone to App.post. State.refresh recounts
 * pending by scanning sent for requests whose done flag is false.
 */
package control;

import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** Sends requests with a code; each completes on the main thread, and state counts those still pending. */
public class Controller {

    public final Function0<?> callback;
    public final List<RequestFactory.Request> sent = new ArrayList<>();
    public final State state = new State();

    public Controller(Function0<?> callback) {
        this.callback = callback;
    }

    public RequestFactory.Request createRequest() {
        return new RequestFactory.Request();
    }

    /**
     * The request is added before onDone is handed to App.post, so a refresh run from onDone
     * already counts it. Nothing here sets done.
     */
    public void send(RequestFactory.Request request, int code, Runnable onDone) {
        request.code = code;
        sent.add(request);
        App.post(onDone);
    }

    public class State {

        public int pending;

        /**
         * pending is recomputed from scratch on each call, so it follows done flags changed
         * elsewhere; three sent requests with one done give 2.
         */
        public void refresh() {
            pending = 0;
            for (RequestFactory.Request request : sent) if (!request.done) pending++;
        }
    }
}
