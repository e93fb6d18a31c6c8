/*
 * Binds a Site into an INSERT OR IGNORE statement that adds a row to the Site table. Room's
 * insertion adapter compiles createQuery once and calls bind with each entity before executing it.
 * Null fields bind SQL NULL, and Integer fields bind as SQLite integers.
 */
package app.site.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.site.model.Site;

public final class SiteInsertAdapter extends EntityInsertionAdapter {
    public SiteInsertAdapter(RoomDatabase roomDatabase) {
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
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes a conflicting insert write nothing and return -1, which SiteDao.insert
        // uses to trigger its update fallback.
        return "INSERT OR IGNORE INTO `Site` (`key`,`searchable`,`changeable`) VALUES (?,?,?)";
    }
}
