// Stand-in for Room's EntityDeletionOrUpdateAdapter: binds an entity to its update or delete statement and runs it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter extends SharedSQLiteStatement {

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, Object entity);

    /** Runs the update or delete and returns the number of rows it changed. */
    public int handle(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
