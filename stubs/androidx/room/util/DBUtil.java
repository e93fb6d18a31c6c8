// Stand-in for androidx.room.util.DBUtil: runs a Room query on its database.
package androidx.room.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public class DBUtil {
    public static Cursor query(RoomDatabase database, RoomSQLiteQuery query) {
        return database.query(query);
    }
}
