package js;

public class JsEngine {

    public static int state;
}
