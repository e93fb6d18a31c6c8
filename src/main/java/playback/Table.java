/*
 * An abstract base that requires subclasses to report row and column counts.
 */
package playback;

public abstract class Table {

    public abstract int getRowCount();

    public abstract int getColumnCount();
}
