/*
 * Supplies a Table together with an associated key object.
 */
package app.dispatch;

import playback.Table;

public interface TableHolder {

    Table getTable();

    Object getKey();
}
