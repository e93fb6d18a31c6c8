package media;

public final class PlaybackUpdate {
}
