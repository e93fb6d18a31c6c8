/*
 * Checks the static comparators in SortComparator by the sign of compare on small fixtures. The
 * helpers build each entry type with only the field a comparator reads. The track helper controls
 * supported through the support value and withinSettings through the max bitrate, so each ordering
 * rule can be isolated.
 */
package app.util.sort;

import static app.util.sort.SortComparator.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import catalog.ItemSorter;
import entries.RankedEntry;
import indexing.IndexedList;
import java.util.Comparator;
import media.OffsetEntry;
import model.Item;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import ranking.ScoreTable;
import media.FormatGroup;
import trackselection.InfoPanel;
import trackselection.InfoPanel.TrackInfo;

public class SortComparatorTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Reduces a comparison to -1, 0 or 1, so asserts don't depend on its magnitude.
     */
    static int sign(Comparator c, Object a, Object b) {
        return Integer.signum(c.compare(a, b));
    }

    static RankedEntry ranked(int order, String name) {
        RankedEntry e = new RankedEntry();
        e.order = order;
        e.name = name;
        return e;
    }

    static ItemSorter.Entry item(String name) {
        ItemSorter.Entry e = new ItemSorter.Entry();
        e.item = new Item();
        e.item.name = name;
        return e;
    }

    static ScoreTable.Row row(float score) {
        ScoreTable.Row r = new ScoreTable.Row();
        r.score = score;
        return r;
    }

    static TrackInfo track(boolean supported, boolean withinSettings, int pixelCount, int bitrate) {
        InfoPanel.Settings settings = new InfoPanel.Settings();
        // Setting the max bitrate one below the track's bitrate puts the track outside the
        // settings.
        settings.maxBitrate = withinSettings ? bitrate : bitrate - 1;
        return new InfoPanel.TrackChoice(0, new FormatGroup(new int[]{pixelCount}, new int[]{1}, new int[]{bitrate}), 0, settings, supported ? 4 : 0);
    }

    @Test
    public void entryOrderings() throws Exception {
        assertEquals(-1, sign(BY_ORDER_THEN_NAME, ranked(1, "b"), ranked(2, "a")));
        // With equal order the name decides, so "b" sorts after "a".
        assertEquals(1, sign(BY_ORDER_THEN_NAME, ranked(1, "b"), ranked(1, "a")));
        // "apple" sorts before "Banana", which plain code-point order would reverse because 'B' <
        // 'a'.
        assertEquals(-1, sign(BY_ITEM_KEY, item("apple"), item("Banana")));
        OffsetEntry ten = new OffsetEntry(), three = new OffsetEntry();
        ten.offset = 10;
        three.offset = 3;
        // Offset 10 sorts before 3, so this ordering is descending.
        assertEquals(-1, sign(BY_OFFSET, ten, three));
        IndexedList.Slot first = new IndexedList.Slot(), second = new IndexedList.Slot();
        first.entry = new IndexedList.Entry();
        second.entry = new IndexedList.Entry();
        second.entry.position = 5;
        // The default position 0 sorts before 5.
        assertEquals(-1, sign(BY_INT_KEY, first, second));
        // NaN sorts after 1, and -0 before 0, the order Float.compare gives.
        assertEquals(1, sign(BY_FLOAT_KEY, row(Float.NaN), row(1)));
        assertEquals(-1, sign(BY_FLOAT_KEY, row(-0f), row(0)));
        // A folder named "z" sorts before a file named "B", so folders come first.
        assertEquals(-1, sign(BY_FILE_NAME, tmp.newFolder("z"), tmp.newFile("B")));
        // Among files, "C" sorts before "a", which matches code-point order.
        assertEquals(-1, sign(BY_FILE_NAME, tmp.newFile("C"), tmp.newFile("a")));
    }

    @Test
    public void trackOrderings() {
        // A greater result means a better track: being supported outweighs being within settings,
        // and between supported tracks the one within settings wins, as the next line shows.
        assertEquals(1, sign(LIST_MAX_KEY, track(true, false, 0, 0), track(false, true, 9, 9)));
        assertEquals(-1, sign(LIST_MAX_KEY, track(true, false, 9, 9), track(true, true, 0, 0)));
        // Here the support flags are ignored: pixel count decides first (1 < 2), then bitrate (9 >
        // 8 at equal pixels).
        assertEquals(-1, sign(LIST_MAX_VALUE, track(true, true, 1, 9), track(false, false, 2, 0)));
        assertEquals(1, sign(LIST_MAX_VALUE, track(false, false, 2, 9), track(true, true, 2, 8)));
        // Lists: best primary, then size, then best secondary.
        Object good = asList(track(false, false, 9, 9), track(true, true, 1, 1)), oneGood = asList(track(true, true, 5, 5));
        // The better best-track decides even against a longer list.
        assertEquals(-1, sign(LIST_MAX_ORDER, asList(track(true, false, 9, 9), track(true, false, 9, 9)), oneGood));
        // With equal best tracks, two elements beat one.
        assertEquals(1, sign(LIST_MAX_ORDER, good, oneGood));
        // With equal best key and equal size, the best values decide: (9, 9) against (10, 0), and
        // 9 < 10.
        assertEquals(-1, sign(LIST_MAX_ORDER, good, asList(track(true, true, 0, 0), track(false, true, 10, 0))));
    }
}
