package controller;

/** How far the player is into what it plays, in ms. */
public class ProgressInfo {

    public final int position;
    public final int duration;

    public ProgressInfo(int position, int duration) {
        this.position = position;
        this.duration = duration;
    }
}
