package com.fongmi.android.tv.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.site.dao.EntryDao;
import app.site.dao.SiteDao;
import app.site.dao.SiteItemDao;

/** The app's database "tv" (the name the backup restore copies): its tables and its DAOs. */
public final class AppDatabase extends RoomDatabase {
    public final SiteDao siteDao = new SiteDao(this);

    public final EntryDao entryDao = new EntryDao(this);

    public final SiteItemDao siteItemDao = new SiteItemDao(this);

    public AppDatabase(Context context) {
        super(context.openOrCreateDatabase("tv", Context.MODE_PRIVATE, null));
        db.execSQL("CREATE TABLE IF NOT EXISTS `Site` (`key` TEXT NOT NULL, `searchable` INTEGER, `changeable` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Entry` (`key` TEXT NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SiteItem` (`type` INTEGER NOT NULL, `keyword` TEXT NOT NULL, PRIMARY KEY(`type`,`keyword`))");
    }
}
