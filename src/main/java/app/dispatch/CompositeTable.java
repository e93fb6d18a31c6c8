/*
 * A Table built on an Order, whose subclasses map each column to a part index.
 */
package app.dispatch;

import playback.Table;
import source.Order;

public abstract class CompositeTable extends Table {

    public final Order order;

    public CompositeTable(Order order) {
        this.order = order;
    }

    public abstract int partIndexForColumn(int column);
}
