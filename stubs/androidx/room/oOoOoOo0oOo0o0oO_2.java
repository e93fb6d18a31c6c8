// Stand-in for Room's invalidation tracker: its lock, flags, observers, observed-table state, trigger sync and cleanup statement.
package androidx.room;

import java.io.Closeable;
import java.util.HashMap;

public class oOoOoOo0oOo0o0oO_2 {

    public final Object oOoOoO0oOoO0OoOo = new Object();
    public boolean oOoOo0O0Oo0o0OoO;
    public final oOo0oOo0Oo0oO0Oo_2 OoOo0oO0o0o0oOo0;
    public Closeable OoOoO0O0o0oOoO0O;
    public final Observers oOo0oO0o0O0O0Oo0 = new Observers();
    public int syncs;

    public oOoOoOo0oOo0o0oO_2(int tableCount) {
        OoOo0oO0o0o0oOo0 = new oOo0oOo0Oo0oO0Oo_2(tableCount);
    }

    // syncs the triggers with the observed tables
    public void oOoO0o0oOo0oO0Oo() {
        syncs++;
    }

    // Which tables are observed, by how many observers, and whether the triggers need a sync.
    public static class oOo0oOo0Oo0oO0Oo_2 {

        public final boolean[] oOo0oOo0Oo0oO0Oo;
        public final long[] oOoOoOoOoOoOoO0o;
        public boolean oOoOoOo0O0O0oO0o;

        public oOo0oOo0Oo0oO0Oo_2(int tableCount) {
            oOo0oOo0Oo0oO0Oo = new boolean[tableCount];
            oOoOoOoOoOoOoO0o = new long[tableCount];
        }
    }

    // an observer of tables
    public abstract static class oOoOoOo0oOo0o0oO_3 {
    }

    // an observer's wrapper: the ids of the tables it observes
    public static class oOoOoOo0O0O0oO0o_2 {

        public final int[] oOo0oOo0Oo0oO0Oo_4;

        public oOoOoOo0O0O0oO0o_2(int[] tableIds) {
            oOo0oOo0Oo0oO0Oo_4 = tableIds;
        }
    }

    public static class Observers extends HashMap<oOoOoOo0oOo0o0oO_3, oOoOoOo0O0O0oO0o_2> {

        public oOoOoOo0O0O0oO0o_2 oOoO0o0oOo0oO0Oo(oOoOoOo0oOo0o0oO_3 observer) {
            return remove(observer);
        }
    }
}
