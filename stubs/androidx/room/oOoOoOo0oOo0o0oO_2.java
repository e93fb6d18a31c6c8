// Stand-in for Room's invalidation tracker: its lock, flags, observed-table state and cleanup statement.
package androidx.room;

import java.io.Closeable;

public class oOoOoOo0oOo0o0oO_2 {

    public final Object oOoOoO0oOoO0OoOo = new Object();
    public boolean oOoOo0O0Oo0o0OoO;
    public final oOo0oOo0Oo0oO0Oo_2 OoOo0oO0o0o0oOo0;
    public Closeable OoOoO0O0o0oOoO0O;

    public oOoOoOo0oOo0o0oO_2(int tableCount) {
        OoOo0oO0o0o0oOo0 = new oOo0oOo0Oo0oO0Oo_2(tableCount);
    }

    // Which tables are observed, and whether the triggers need a sync.
    public static class oOo0oOo0Oo0oO0Oo_2 {

        public final boolean[] oOo0oOo0Oo0oO0Oo;
        public boolean oOoOoOo0O0O0oO0o;

        public oOo0oOo0Oo0oO0Oo_2(int tableCount) {
            oOo0oOo0Oo0oO0Oo = new boolean[tableCount];
        }
    }
}
