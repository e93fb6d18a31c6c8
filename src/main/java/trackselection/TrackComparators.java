/*
 * Exposes two shared comparators, one for primary and one for secondary ordering, both taken from
 * SortComparator.
 */
package trackselection;

import java.util.Comparator;

import app.util.sort.SortComparator;

public class TrackComparators {
    public static final Comparator PRIMARY_ORDER = SortComparator.LIST_MAX_KEY;
    public static final Comparator SECONDARY_ORDER = SortComparator.LIST_MAX_VALUE;
}
