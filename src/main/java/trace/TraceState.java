package trace;

public class TraceState {

    public static int level;
}
