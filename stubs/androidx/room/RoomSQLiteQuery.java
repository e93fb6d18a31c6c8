// Stand-in for androidx.room.RoomSQLiteQuery: a query's SQL and its bound values, bound onto SQLite at run time.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public class RoomSQLiteQuery {
    private final String sql;
    public final Object[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /**
     * Always a new query, where Room reuses pooled ones; release only clears the values.
     */
    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public String getSql() {
        return sql;
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) program.bindNull(i + 1);
            else if (args[i] instanceof Long) program.bindLong(i + 1, (Long) args[i]);
            else program.bindString(i + 1, (String) args[i]);
        }
    }

    public void release() {
        Arrays.fill(args, null);
    }
}
