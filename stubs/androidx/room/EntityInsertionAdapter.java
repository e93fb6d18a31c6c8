// Stand-in for Room's EntityInsertionAdapter: binds an entity to its insert statement and runs it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter extends SharedSQLiteStatement {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, Object entity);

    /** Runs the insert and returns the new row id, or -1 when no row was inserted. */
    public Long insertAndReturnId(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
