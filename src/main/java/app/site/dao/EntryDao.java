/*
 * Stores and searches Entry rows by their string key through Room. The constructor builds an
 * insert adapter and a delete adapter on the given database, and findByQuery runs its own pooled
 * query and maps each row to an Entry.
 */
package app.site.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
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

    private final EntityInsertionAdapter insertionAdapter;

    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    public EntryDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR IGNORE turns a conflicting insert into a no-op instead of an error, so
        // insertRow then returns -1 rather than a new rowid.
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entry) {
                statement.bindString(1, ((Entry) entry).key);
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Entry` (`key`) VALUES (?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object key) {
                statement.bindString(1, (String) key);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `Entry` WHERE `key` = ?";
            }
        };
    }

    /** The entries whose key contains the query. */
    @Override
    public List<Entry> findByQuery(String query) {
        // The text is wrapped in % on both sides without escaping, so a % or _ inside it also acts
        // as a wildcard; the query ab becomes %ab% and matches the key xaby.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `Entry` WHERE `key` LIKE '%' || ? || '%'", 1);
        statement.bindString(1, query);
        Cursor cursor = DBUtil.query(this.database, statement);
        try {
            int keyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            List<Entry> list = new ArrayList<>();
            while (cursor.moveToNext()) list.add(new Entry(cursor.getString(keyColumn)));
            return list;
        } finally {
            // Closing the cursor and returning the statement to Room's pool run even when reading
            // throws; the statement must not be used after release.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Long insertRow(Entry entry) {
        return this.insertionAdapter.insertAndReturnId(entry);
    }

    @Override
    public void deleteByKey(String key) {
        this.deletionAdapter.handle(key);
    }
}
