package media;

/** The title of what the player now plays. */
public final class PlaybackUpdate {

    public final String title;

    public PlaybackUpdate(String title) {
        this.title = title;
    }
}
