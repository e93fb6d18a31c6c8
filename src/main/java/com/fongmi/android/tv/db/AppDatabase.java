/*
 * Opens the private SQLite file, creates the Site, Entry and SiteItem tables if they are missing,
 * and exposes one DAO per table built on this database. Each query first goes to a QueryTask with
 * the logging wrapper and its bound arguments, and only then does Room run it.
 */
package com.fongmi.android.tv.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.dispatch.QueryTask;
import app.site.dao.EntryDao;
import app.site.dao.SiteDao;
import app.site.dao.SiteItemDao;
import database.Database;
import database.InterceptorProgram;
import database.LoggingDatabase;
import java.util.List;
import sql.Query;

/** The app's database "tv" (the name the backup restore copies): its tables and its DAOs. */
public final class AppDatabase extends RoomDatabase implements Database.QueryCallback {
    public final SiteDao siteDao = new SiteDao(this);

    public final EntryDao entryDao = new EntryDao(this);

    public final SiteItemDao siteItemDao = new SiteItemDao(this);

    private final LoggingDatabase logging = new LoggingDatabase(this);

    public AppDatabase(Context context) {
        // MODE_PRIVATE keeps the file to this app; the CREATE statements below run on every open,
        // and IF NOT EXISTS leaves existing tables and rows untouched.
        super(context.openOrCreateDatabase("tv", Context.MODE_PRIVATE, null));
        db.execSQL("CREATE TABLE IF NOT EXISTS `Site` (`key` TEXT NOT NULL, `searchable` INTEGER, `changeable` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Entry` (`key` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // The composite key lets the same keyword appear once per type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SiteItem` (`type` INTEGER NOT NULL, `keyword` TEXT NOT NULL, PRIMARY KEY(`type`,`keyword`))");
    }

    /** Logs the query's SQL and bound values, then runs it. */
    @Override
    public Cursor query(RoomSQLiteQuery query) {
        // The SQL is passed as a method reference, and the task runs inline on the caller's thread
        // before the query itself.
        new QueryTask(logging, (Query) query::getSql, new InterceptorProgram(query.args), 2).run();
        return super.query(query);
    }

    @Override
    public void onQuery(String sql, List<Object> bindArgs) {
        // Logs under the tag AppDatabase: the SQL, then the argument list's string form.
        Log.d("AppDatabase", sql + " " + bindArgs);
    }
}
