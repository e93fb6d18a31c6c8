/*
 * Exercises the site, entry and site-item DAOs of the app's Room database under Robolectric,
 * checking inserts, key conflicts, updates, lookups and deletes by reading rows back. One helper
 * builds a Site from a key and two flags, and another flattens a found row into one string, so one
 * assertEquals checks all three fields. The tests share the database reached through
 * App.database(), and the @After hook closes it after each test. The rollback test builds its own
 * in-memory SQLite table instead.
 */
package app.site.dao;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import com.fongmi.android.tv.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.site.model.Entry;
import app.site.model.Site;

@RunWith(RobolectricTestRunner.class)
public class SiteDaoTest {
    /**
     * Taken from the shared database when the test instance is built, and usable only until
     * close() runs after the test.
     */
    private final SiteDao dao = App.database().siteDao;

    private static Site site(String key, Integer searchable, Integer changeable) {
        Site site = new Site();
        site.setKey(key);
        site.setSearchable(searchable);
        site.setChangeable(changeable);
        return site;
    }

    private String row(String key) {
        Site site = dao.findByKey(key);
        // Joins the key and both flags, so key "a" with 1 and null gives "a1null"; a missing row
        // gives null rather than a string.
        return site == null ? null : site.getKey() + site.getSearchable() + site.getChangeable();
    }

    @After
    public void close() {
        App.database().db.close();
    }

    @Test
    public void writes() {
        assertTrue(dao.insertAndReturnId(site("a", 0, 0)) > 0);
        // A second insertAndReturnId with the same key reports -1 instead of throwing, and the
        // "a00" read below shows the first row was kept.
        assertEquals(-1L, (long) dao.insertAndReturnId(site("a", 1, 1)));
        assertEquals("a00", row("a"));
        // Unlike insertAndReturnId, plain insert on an existing key replaces the row, as the
        // "a1null" read shows.
        dao.insert(site("a", 1, null));
        assertEquals("a1null", row("a"));
        dao.insert(site("b", 1, 1));
        assertEquals("b11", row("b"));
        dao.update(site("b", 0, 1));
        dao.update(site("a", 1, 0));
        assertEquals("b01", row("b"));
        assertEquals("a10", row("a"));
        // An unknown key and a null key both read back as no row.
        assertNull(row("c"));
        assertNull(row(null));
    }

    @Test
    public void abortRollsBack() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The CHECK (searchable < 2) constraint makes the update that sets searchable to 5 fail
        // inside SQLite.
        db.execSQL("CREATE TABLE Site (key TEXT PRIMARY KEY, searchable INTEGER CHECK (searchable < 2), changeable INTEGER)");
        db.execSQL("INSERT INTO Site VALUES ('a', 0, 0)");
        assertThrows(SQLiteConstraintException.class, () -> new SiteAbortUpdateAdapter(new RoomDatabase(db)).handle(site("a", 5, 1)));
        // Exactly one row still holds the original 0 and 0, so the failed update left nothing
        // behind.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM Site WHERE searchable = 0 AND changeable = 0", null));
        db.close();
    }

    @Test
    public void entriesAndItems() {
        EntryDao entries = App.database().entryDao;
        assertTrue(entries.insertAndReturnId(new Entry("home")) > 0);
        entries.insertRow(new Entry("news"));
        // The query "ew" matches "news", so findByQuery matches part of a key; the empty query
        // later returns every remaining entry, here only "home".
        assertEquals("news", entries.findByQuery("ew").get(0).key);
        entries.deleteByKey("news");
        assertEquals(1, entries.findByQuery("").size());
        SiteItemDao items = App.database().siteItemDao;
        items.store(1, "cat");
        items.store(1, "dog");
        items.store(2, "cow");
        assertEquals("dog", items.fetchOne(1, "dog").keyword);
        assertNull(items.fetchOne(2, "dog"));
        // Of "cat" and "dog" under index 1, only "dog" contains "o"; "cow" sits under index 2, so
        // fetchAll filters by index as well as by text.
        assertEquals(1, items.fetchAll(1, "o").size());
        assertEquals("cat", items.listByIndex(1).get(0).keyword);
        // removeAt clears index 1 only, and index 2 keeps its single item.
        items.removeAt(1);
        assertEquals(0, items.listByIndex(1).size());
        assertEquals(1, items.listByIndex(2).size());
    }
}
