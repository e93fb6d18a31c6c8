package media;

public final class PlaybackState {
}
