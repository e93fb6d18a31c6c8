package app.js;

/** A call into a JS function with its request. */
public class JsTask {

    public final Request request;

    public JsTask(Request request) {
        this.request = request;
    }

    public static class Request {

        public final Object body;

        public Request(Object body) {
            this.body = body;
        }
    }
}
