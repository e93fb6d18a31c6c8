package controller;

/** The player's state: 1 idle, 2 buffering, 3 ready, 4 ended. */
public class StateInfo {

    public final int state;

    public StateInfo(int state) {
        this.state = state;
    }
}
