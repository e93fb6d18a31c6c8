package app.config;

public final class Defaults {

    public static int CODE;
}
