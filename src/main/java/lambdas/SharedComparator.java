/*
 * Wraps a raw Comparator and delegates compare to it unchanged. The raw types mean no compile-time
 * checking of what is compared.
 */
package lambdas;

import java.util.Comparator;

import app.util.sort.SortComparator;

// Shared comparator instances; each hands on to one SortComparator ordering.
public final class SharedComparator implements Comparator {

    public static final SharedComparator PRIMARY = new SharedComparator(SortComparator.LIST_MAX_KEY);
    public static final SharedComparator SECONDARY = new SharedComparator(SortComparator.LIST_MAX_VALUE);

    private final Comparator order;

    public SharedComparator(Comparator order) {
        this.order = order;
    }

    /**
     * The result, and any exception, come straight from the wrapped ordering.
     */
    @Override
    public int compare(Object a, Object b) {
        return order.compare(a, b);
    }
}
