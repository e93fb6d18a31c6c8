/*
 * Binds a Site into an UPDATE OR ABORT statement that rewrites the key, searchable and changeable
 * columns of the row whose key matches. Room's update adapter compiles the SQL from createQuery
 * and fills its four placeholders through bind. The key fills both the first SET value and the
 * WHERE clause, so the matched row keeps its key. Under OR ABORT, a constraint conflict aborts the
 * statement.
 */
package app.site.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.site.model.Site;

public final class SiteAbortUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public SiteAbortUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        Site site = (Site) object;
        if (site.getKey() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, site.getKey());
        }
        // Non-null Integer fields are bound as SQLite integers through bindLong, and null fields
        // as SQL NULL.
        if (site.getSearchable() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, site.getSearchable().intValue());
        }
        if (site.getChangeable() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, site.getChangeable().intValue());
        }
        // Parameter 4 is the WHERE key; a null key binds NULL, and since `key = NULL` is never
        // true in SQL, no row is updated.
        if (site.getKey() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, site.getKey());
        }
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `Site` SET `key` = ?,`searchable` = ?,`changeable` = ? WHERE `key` = ?";
    }
}
