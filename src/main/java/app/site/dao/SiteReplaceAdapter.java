/*
 * Binds a Site into an UPDATE OR REPLACE statement that rewrites the key, searchable and
 * changeable columns of the row whose key matches. SiteDao.insert uses it when an insert is
 * ignored because the key already exists. The key fills both the first SET value and the WHERE
 * clause, so the matched row keeps its key while its other columns take the Site's values.
 */
package app.site.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.site.model.Site;

public final class SiteReplaceAdapter extends EntityDeletionOrUpdateAdapter {
    public SiteReplaceAdapter(RoomDatabase roomDatabase) {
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
        // Parameter 4 is the WHERE key; a null key binds NULL, which matches no row.
        if (site.getKey() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, site.getKey());
        }
    }

    @Override
    public final String createQuery() {
        // Under OR REPLACE, if the new values break a uniqueness constraint, SQLite deletes the
        // conflicting rows and then applies the update instead of failing.
        return "UPDATE OR REPLACE `Site` SET `key` = ?,`searchable` = ?,`changeable` = ? WHERE `key` = ?";
    }
}
