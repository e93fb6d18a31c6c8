package control;

import kotlin.jvm.functions.Function0;

public class Controller {

    public final Function0<?> callback;

    public Controller(Function0<?> callback) {
        this.callback = callback;
    }
}
