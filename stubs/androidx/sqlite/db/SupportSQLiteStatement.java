// Stand-in for androidx.sqlite.db.SupportSQLiteStatement: a compiled statement (RoomDatabase wraps SQLiteStatement).
package androidx.sqlite.db;

public interface SupportSQLiteStatement {
    void bindNull(int index);

    void bindString(int index, String value);

    void bindLong(int index, long value);

    /** Returns the new row id, or -1 when no row was inserted. */
    long executeInsert();

    int executeUpdateDelete();

    void close();
}
