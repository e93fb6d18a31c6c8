/*
 * Bundles nine comparators into one class keyed by an integer mode, each exposed as a shared
 * constant built in the static block. compare casts both arguments to the type its mode expects
 * and orders them by a field or a helper, so a mismatched argument throws ClassCastException. Mode
 * 3 ranks whole lists of track info by their best entries, using other comparators as selectors
 * for Collections.max.
 */
package app.util.sort;

import media.OffsetEntry;

import collect.CompareChain;

import catalog.ItemSorter;

import ranking.ScoreTable;

import entries.RankedEntry;

import indexing.IndexedList;

import lambdas.SharedComparator;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import trackselection.TrackComparators;
import trackselection.InfoPanel;

public final class SortComparator implements Comparator {

    /**
     * Each constant is one shared instance; since the class holds only the final mode, a single
     * instance can serve any number of sorts.
     */
    public static final SortComparator BY_ORDER_THEN_NAME;
    public static final SortComparator BY_ITEM_KEY;
    public static final SortComparator BY_OFFSET;
    public static final SortComparator LIST_MAX_ORDER;
    public static final SortComparator LIST_MAX_KEY;
    public static final SortComparator LIST_MAX_VALUE;
    public static final SortComparator BY_FLOAT_KEY;
    public static final SortComparator BY_INT_KEY;
    public static final SortComparator BY_FILE_NAME;

    static {
        BY_ORDER_THEN_NAME = new SortComparator(0);
        BY_ITEM_KEY = new SortComparator(1);
        BY_OFFSET = new SortComparator(2);
        LIST_MAX_ORDER = new SortComparator(3);
        LIST_MAX_KEY = new SortComparator(4);
        LIST_MAX_VALUE = new SortComparator(5);
        BY_FLOAT_KEY = new SortComparator(6);
        BY_INT_KEY = new SortComparator(7);
        BY_FILE_NAME = new SortComparator(8);
    }

    /**
     * Picks the branch in compare: 0 to 7 have their own cases, and any other value, including
     * BY_FILE_NAME's 8, falls to the file ordering.
     */
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (mode) {
            // Ascending by order, with ties broken by the name's natural order. Example: order 1
            // "b" precedes order 2 "a", and with equal orders "a" precedes "b".
            case 0: {
                RankedEntry lhs = (RankedEntry) a;
                RankedEntry rhs = (RankedEntry) b;
                int result = Integer.compare(lhs.order, rhs.order);
                return result == 0 ? lhs.name.compareTo(rhs.name) : result;
            }
            case 1: {
                ItemSorter.Entry lhs = (ItemSorter.Entry) a;
                ItemSorter.Entry rhs = (ItemSorter.Entry) b;
                return ItemSorter.compareNames(lhs.item.name, rhs.item.name);
            }
            // Descending by offset. Example: compare(offset 5, offset 3) returns 3 - 5 = -2, so
            // the entry with offset 5 sorts first.
            case 2: {
                OffsetEntry lhs = (OffsetEntry) a;
                OffsetEntry rhs = (OffsetEntry) b;
                return rhs.offset - lhs.offset;
            }
            case 3: {
                List left = (List) a;
                List right = (List) b;
                CompareChain chain = CompareChain.ACTIVE;
                // Collections.max throws NoSuchElementException on an empty list, so both lists
                // must hold at least one entry.
                InfoPanel.TrackInfo leftBest = (InfoPanel.TrackInfo) Collections.max(left, LIST_MAX_KEY);
                InfoPanel.TrackInfo rightBest = (InfoPanel.TrackInfo) Collections.max(right,
                        TrackComparators.PRIMARY_ORDER);
                // Best entries by the primary order first, then list size, then best entries by the secondary order.
                return chain.classify(SharedComparator.PRIMARY.compare(leftBest, rightBest))
                        .compareInts(left.size(), right.size())
                        .compareWith((InfoPanel.TrackInfo) Collections.max(left, LIST_MAX_VALUE),
                                (InfoPanel.TrackInfo) Collections.max(right, TrackComparators.SECONDARY_ORDER),
                                SharedComparator.SECONDARY)
                        .result();
            }
            // Wraps the primary TrackInfo comparison as a Comparator object so it can act as a max
            // selector in mode 3.
            case 4: {
                InfoPanel.TrackInfo lhs = (InfoPanel.TrackInfo) a;
                InfoPanel.TrackInfo rhs = (InfoPanel.TrackInfo) b;
                return InfoPanel.TrackInfo.comparePrimary(lhs, rhs);
            }
            // Wraps the secondary TrackInfo comparison as a Comparator object so it can act as a
            // max selector in mode 3.
            case 5: {
                InfoPanel.TrackInfo lhs = (InfoPanel.TrackInfo) a;
                InfoPanel.TrackInfo rhs = (InfoPanel.TrackInfo) b;
                return InfoPanel.TrackInfo.compareSecondary(lhs, rhs);
            }
            // Ascending by score; Float.compare places NaN after every other value and -0.0 before
            // 0.0.
            case 6: {
                ScoreTable.Row lhs = (ScoreTable.Row) a;
                ScoreTable.Row rhs = (ScoreTable.Row) b;
                return Float.compare(lhs.score, rhs.score);
            }
            // Ascending by the position of each slot's entry.
            case 7: {
                IndexedList.Slot lhs = (IndexedList.Slot) a;
                IndexedList.Slot rhs = (IndexedList.Slot) b;
                return Integer.compare(lhs.entry.position, rhs.entry.position);
            }
            // Directories sort before files; otherwise, including paths that are neither, names
            // are compared case-sensitively. Example: directory "b" against file "a.txt" returns
            // -1.
            default: {
                File lhs = (File) a;
                File rhs = (File) b;
                return (lhs.isDirectory() && rhs.isFile()) ? -1
                        : (lhs.isFile() && rhs.isDirectory()) ? 1
                        : lhs.getName().compareTo(rhs.getName());
            }
        }
    }
}
