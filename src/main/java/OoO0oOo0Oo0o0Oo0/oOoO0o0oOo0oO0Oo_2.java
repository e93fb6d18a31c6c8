package OoO0oOo0Oo0o0Oo0;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Base of the entity adapters: compiles the adapter's SQL on the database, binds an entity
 * through the adapter and runs the statement. kind is 1 for an insertion adapter, 0 otherwise.
 */
public abstract class oOoO0o0oOo0oO0Oo_2 {
    public final RoomDatabase database;

    public final int kind;

    public oOoO0o0oOo0oO0Oo_2(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public abstract void oOoO0o0oOo0oO0Oo(SupportSQLiteStatement statement, Object entity);

    public abstract String oOoOoOo0oOo0o0oO();

    /** Runs an update or delete and returns the number of rows it changed. */
    public int OoOoOo0O0o0oO0o0(Object entity) {
        SupportSQLiteStatement statement = database.compileStatement(oOoOoOo0oOo0o0oO());
        try {
            oOoO0o0oOo0oO0Oo(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** Runs an insert and returns the new row id, or -1 when no row was inserted. */
    public Long oOoOo0O0Oo0o0OoO(Object entity) {
        SupportSQLiteStatement statement = database.compileStatement(oOoOoOo0oOo0o0oO());
        try {
            oOoO0o0oOo0oO0Oo(statement, entity);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
