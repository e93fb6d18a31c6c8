package requests;

/** A request that an access rule judges. */
public class Request {
}
