// Stand-in for Room's SharedSQLiteStatement: a statement of its SQL, compiled on the database.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {

    public final RoomDatabase database;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    SupportSQLiteStatement acquire() {
        return database.compileStatement(createQuery());
    }
}
