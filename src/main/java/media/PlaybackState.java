package media;

/** Whether the player plays. */
public final class PlaybackState {

    public final boolean playing;

    public PlaybackState(boolean playing) {
        this.playing = playing;
    }
}
