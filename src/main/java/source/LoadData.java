package source;

// Describes the media of one load.
public final class LoadData {
}
