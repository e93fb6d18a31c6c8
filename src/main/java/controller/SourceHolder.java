package controller;

/** Holds the key of the source being matched. */
public class SourceHolder {

    public final String key;

    public SourceHolder(String key) {
        this.key = key;
    }
}
