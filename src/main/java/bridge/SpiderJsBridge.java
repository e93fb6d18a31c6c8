package bridge;

/** Hands the end of background work back to the screen that started it. */
public abstract class SpiderJsBridge {

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /** The backup has been restored. */
    public abstract void onRestored();
}
