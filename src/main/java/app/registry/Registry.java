package app.registry;

import app.media.Stage;

public final class Registry {

    public static Stage.Mode DEFAULT_MODE = Stage.Mode.DEFAULT;
}
