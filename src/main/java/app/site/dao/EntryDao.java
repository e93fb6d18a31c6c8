package app.site.dao;

import OoO0oOo0Oo0o0Oo0.oOoO0o0oOo0oO0Oo_2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.site.model.Entry;

/** SiteDaoBase over the table Entry. */
public final class EntryDao extends SiteDaoBase {
    public final RoomDatabase database;

    private final oOoO0o0oOo0oO0Oo_2 insertionAdapter;

    private final oOoO0o0oOo0oO0Oo_2 deletionAdapter;

    public EntryDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new oOoO0o0oOo0oO0Oo_2(roomDatabase, 1) {
            @Override
            public void oOoO0o0oOo0oO0Oo(SupportSQLiteStatement statement, Object entry) {
                statement.bindString(1, ((Entry) entry).key);
            }

            @Override
            public String oOoOoOo0oOo0o0oO() {
                return "INSERT OR IGNORE INTO `Entry` (`key`) VALUES (?)";
            }
        };
        this.deletionAdapter = new oOoO0o0oOo0oO0Oo_2(roomDatabase, 0) {
            @Override
            public void oOoO0o0oOo0oO0Oo(SupportSQLiteStatement statement, Object key) {
                statement.bindString(1, (String) key);
            }

            @Override
            public String oOoOoOo0oOo0o0oO() {
                return "DELETE FROM `Entry` WHERE `key` = ?";
            }
        };
    }

    /** The entries whose key contains the query. */
    @Override
    public List<Entry> findByQuery(String query) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM `Entry` WHERE `key` LIKE '%' || ? || '%'", 1);
        acquire.bindString(1, query);
        Cursor cursor = DBUtil.oOoOoOoOoOoOoO0o(this.database, acquire);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            List<Entry> list = new ArrayList<>();
            while (cursor.moveToNext()) list.add(new Entry(cursor.getString(columnIndexOrThrow)));
            return list;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public Long insertRow(Entry entry) {
        return this.insertionAdapter.oOoOo0O0Oo0o0OoO(entry);
    }

    @Override
    public void deleteByKey(String key) {
        this.deletionAdapter.OoOoOo0O0o0oO0o0(key);
    }
}
