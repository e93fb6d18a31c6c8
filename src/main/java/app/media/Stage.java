package app.media;

public final class Stage {

    public enum Mode {
        DEFAULT
    }
}
