// Stand-in for androidx.room.RoomDatabase: Room's calls run on an Android SQLiteDatabase.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public class RoomDatabase {
    public final SQLiteDatabase db;

    public RoomDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    // Room checks here for a coroutine transaction; there are none without coroutines.
    public void assertNotSuspendingTransaction() {
    }

    /**
     * Only begins the SQLite transaction, where Room also checks the thread and syncs its
     * invalidation triggers first.
     */
    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    /**
     * No main-thread or open check here, unlike Room, which asserts both before compiling.
     */
    public SupportSQLiteStatement compileStatement(String sql) {
        SQLiteStatement statement = db.compileStatement(sql);
        return new SupportSQLiteStatement() {
            public void bindNull(int index) {
                statement.bindNull(index);
            }

            public void bindString(int index, String value) {
                statement.bindString(index, value);
            }

            public void bindLong(int index, long value) {
                statement.bindLong(index, value);
            }

            public long executeInsert() {
                return statement.executeInsert();
            }

            public int executeUpdateDelete() {
                return statement.executeUpdateDelete();
            }

            public void close() {
                statement.close();
            }
        };
    }

    public Cursor query(RoomSQLiteQuery query) {
        return db.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.getSql(), null, null);
    }
}
