// Stand-in for androidx.room.util.CursorUtil: finds a cursor's column by name.
package androidx.room.util;

import android.database.Cursor;

public class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
