/*
 * Reads and writes the Site table, running each write in its own database transaction. insert
 * first tries an INSERT OR IGNORE and, when that reports -1 because the key already exists, falls
 * back to an UPDATE OR REPLACE. Both steps share one transaction, so they commit or roll back
 * together. findByKey maps the first row matching a key into a new Site, or returns null.
 */
package app.site.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.site.model.Site;

public final class SiteDao extends EntityDao {
    /**
     * The same database backs every method here and both kept adapters, so their statements join
     * the transactions opened in this class.
     */
    public final RoomDatabase database;

    public final SiteInsertAdapter insertionAdapter;

    public final SiteReplaceAdapter replacementAdapter;

    @Override
    public final void insert(Object object) {
        Site site = (Site) object;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A new key is inserted; a row already holding the key is written by an UPDATE OR
            // REPLACE matched on that key.
            if (this.insertionAdapter.insertAndReturnId(site) == -1L) this.replacementAdapter.handle(site);
            // Without setTransactionSuccessful before endTransaction, Android rolls the
            // transaction back, so an exception in either write undoes both.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void update(Object object) {
        Site site = (Site) object;
        this.database.beginTransaction();
        try {
            // The inherited update runs inside this transaction, and its writes commit only if it
            // returns without throwing.
            super.update(site);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Long insertAndReturnId(Object object) {
        Site site = (Site) object;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // With INSERT OR IGNORE, a duplicate key writes nothing and the returned id is -1,
            // boxed as a Long.
            Long id = this.insertionAdapter.insertAndReturnId(site);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    public SiteDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new SiteInsertAdapter(roomDatabase);
        this.replacementAdapter = new SiteReplaceAdapter(roomDatabase);
        // The abort-on-conflict update adapter is created but not kept.
        new SiteAbortUpdateAdapter(roomDatabase);
    }

    @Override
    public final Site findByKey(String key) {
        Site site;
        // The pooled query is given one argument slot and is released in the finally block below.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Site WHERE `key` = ?", 1);
        // A null key binds NULL, which matches no row, so the method returns null.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement);
        try {
            // getColumnIndexOrThrow throws if the result lacks a column, rather than returning -1
            // and reading a wrong column.
            int keyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int searchableColumn = CursorUtil.getColumnIndexOrThrow(cursor, "searchable");
            int changeableColumn = CursorUtil.getColumnIndexOrThrow(cursor, "changeable");
            // Only the first row is read; any further rows with the same key are ignored.
            if (cursor.moveToFirst()) {
                site = new Site();
                site.setKey(cursor.isNull(keyColumn) ? null : cursor.getString(keyColumn));
                site.setSearchable(cursor.isNull(searchableColumn) ? null : Integer.valueOf(cursor.getInt(searchableColumn)));
                site.setChangeable(cursor.isNull(changeableColumn) ? null : Integer.valueOf(cursor.getInt(changeableColumn)));
            } else {
                site = null;
            }
            return site;
        } finally {
            // The cursor is closed and the statement released even when mapping throws, so neither
            // is left open.
            cursor.close();
            statement.release();
        }
    }
}
