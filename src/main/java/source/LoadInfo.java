package source;

// Describes one load.
public final class LoadInfo {
}
