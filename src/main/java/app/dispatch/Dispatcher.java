package app.dispatch;

public class Dispatcher {

    public static int state;
}
