/*
 * Keeps keywords grouped under an integer type in the SiteItem table through Room. Every lookup
 * goes through one private helper that binds the type and, when given, the keyword text, then maps
 * each row to a SiteItem. Writes use an insert adapter that ignores conflicting rows, and deletion
 * drops a whole type at once.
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

import app.site.model.SiteItem;

/** SiteItemDaoBase over the table SiteItem; lists come in the order the items were stored. */
public final class SiteItemDao extends SiteItemDaoBase {
    public final RoomDatabase database;

    private final EntityInsertionAdapter insertionAdapter;

    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    public SiteItemDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                SiteItem item = (SiteItem) object;
                statement.bindLong(1, item.type);
                statement.bindString(2, item.keyword);
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `SiteItem` (`type`,`keyword`) VALUES (?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object type) {
                // handle passes the int type in boxed as an Integer, and this cast unboxes it
                // again for binding.
                statement.bindLong(1, (Integer) type);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `SiteItem` WHERE `type` = ?";
            }
        };
    }

    /** The item of this type with exactly these keywords, or null. */
    @Override
    public SiteItem fetchOne(int type, String keywords) {
        List<SiteItem> list = query("SELECT * FROM `SiteItem` WHERE `type` = ? AND `keyword` = ?", type, keywords);
        // With no ORDER BY here, when several rows match, the first one the cursor yields is
        // returned.
        return list.isEmpty() ? null : list.get(0);
    }

    /** The items of this type whose keyword contains the keywords. */
    @Override
    public List<SiteItem> fetchAll(int type, String keywords) {
        // Sorting by rowid gives the storing order; the keywords form a LIKE pattern, so % and _
        // in them act as wildcards.
        return query("SELECT * FROM `SiteItem` WHERE `type` = ? AND `keyword` LIKE '%' || ? || '%' ORDER BY rowid", type, keywords);
    }

    @Override
    public List<SiteItem> listByIndex(int type) {
        // Null keywords tells the helper to bind only the type, matching the single placeholder.
        return query("SELECT * FROM `SiteItem` WHERE `type` = ? ORDER BY rowid", type, null);
    }

    @Override
    public void removeAt(int type) {
        // Removes every row of this type, not a single item.
        this.deletionAdapter.handle(type);
    }

    @Override
    public void store(int type, String keyword) {
        // The returned rowid is dropped, so a row ignored on conflict is not reported to the
        // caller.
        insertAndReturnId(new SiteItem(type, keyword));
    }

    @Override
    public Long insertAndReturnId(Object item) {
        return this.insertionAdapter.insertAndReturnId(item);
    }

    private List<SiteItem> query(String sql, int type, String keywords) {
        // The argument count must match the placeholders in sql: one when keywords is null, two
        // otherwise.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, keywords == null ? 1 : 2);
        statement.bindLong(1, type);
        if (keywords != null) statement.bindString(2, keywords);
        Cursor cursor = DBUtil.query(this.database, statement);
        try {
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int keywordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
            List<SiteItem> list = new ArrayList<>();
            while (cursor.moveToNext()) list.add(new SiteItem(cursor.getInt(typeColumn), cursor.getString(keywordColumn)));
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
