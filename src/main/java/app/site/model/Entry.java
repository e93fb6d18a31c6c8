package app.site.model;

/** A row of the table Entry, found by its key. */
public class Entry {
    public final String key;

    public Entry(String key) {
        this.key = key;
    }
}
