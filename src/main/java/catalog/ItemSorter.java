/*
 * Compares display names by the default locale's collation rules through one shared Collator;
 * Entry holds one Item.
 */
package catalog;

import java.text.Collator;

import model.Item;

public class ItemSorter {

    private static final Collator COLLATOR = Collator.getInstance();

    public static class Entry {
        public Item item;
    }

    // Display-name order of the default locale.
    public static int compareNames(String a, String b) {
        return COLLATOR.compare(a, b);
    }
}
