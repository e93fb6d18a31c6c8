/*
 * Two mutable holders: an Entry with a position, and a Slot holding an Entry.
 */
package indexing;

public class IndexedList {

    public static class Entry {
        public int position;
    }

    public static class Slot {
        public Entry entry;
    }
}
