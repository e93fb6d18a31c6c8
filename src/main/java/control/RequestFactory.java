package control;

/** The requests a Controller sends. */
public class RequestFactory {

    public static class Request {

        public int code;
        public boolean done;
    }
}
