/*
 * Joins several tables end to end into one composite, recording where each part begins so
 * positions can be mapped back to their part. Construction walks the parts once, summing column
 * and row counts into running start offsets and indexing each part by its key; the totals then
 * answer the size queries.
 */
package app.dispatch;

import java.util.Collection;
import java.util.HashMap;
import playback.Table;
import source.Order;
import util.ArrayLookup;

public final class OffsetTable extends CompositeTable {
    public final Table[] parts;
    public final int[] partStartCols;
    public final int[] partStartRows;
    public final Object[] partKeys;
    public final HashMap<Object, Integer> keyToIndex;
    public final int totalCols;
    public final int totalRows;

    public OffsetTable(Collection<? extends TableHolder> collection, Order order) {
        // Tables and keys are both taken in the collection's iteration order, so index i in each
        // array refers to the same holder.
        this(toList(collection), header(collection), order);
    }

    private static Table[] toList(Collection<? extends TableHolder> collection) {
        Table[] tables = new Table[collection.size()];
        int i = 0;
        for (TableHolder holder : collection) {
            tables[i] = holder.getTable();
            i++;
        }
        return tables;
    }

    private static Object[] header(Collection<? extends TableHolder> collection) {
        Object[] keys = new Object[collection.size()];
        int i = 0;
        for (TableHolder holder : collection) {
            keys[i] = holder.getKey();
            i++;
        }
        return keys;
    }

    public OffsetTable(Table[] tables, Object[] keys, Order order) {
        super(order);
        int length = tables.length;
        this.parts = tables;
        this.partStartRows = new int[length];
        this.partStartCols = new int[length];
        this.partKeys = keys;
        this.keyToIndex = new HashMap();
        // Running totals: each part starts at the sum of the sizes of the parts before it, e.g.
        // parts with 3 and 5 columns start at 0 and 3, for 8 in total.
        int columns = 0;
        int rows = 0;
        int index = 0;
        for (Table table : tables) {
            this.partStartCols[index] = columns;
            this.partStartRows[index] = rows;
            columns += table.getColumnCount();
            rows += table.getRowCount();
            // A duplicate key overwrites the earlier entry, so the map keeps the last index given
            // that key.
            this.keyToIndex.put(keys[index], index);
            index++;
        }
        this.totalCols = columns;
        this.totalRows = rows;
    }

    @Override
    public final int getRowCount() {
        return this.totalRows;
    }

    @Override
    public final int getColumnCount() {
        return this.totalCols;
    }

    @Override
    public final int partIndexForColumn(int i) {
        return ArrayLookup.search(this.partStartCols, i + 1, false, false);
    }
}
