/*
 * Drives DispatchRunnable, which picks an action from the integer id passed with its target,
 * against real activities, views, media and Room objects under Robolectric. Each test builds a
 * target and calls run() on the calling thread through the run helper. It then drains the main
 * looper with idle() when the effect is posted rather than immediate. Several ids are checked from
 * more than one side: what they change on the target, what they leave alone, and which exception a
 * wrong or null target raises. The shared log list collects callback output in order, so one
 * assertion covers a whole sequence.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.emoji2.text.*;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.recyclerview.widget.RecyclerView;

import app.player.util.PlayerUtilKt;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.*;
import com.fongmi.android.tv.ui.custom.CustomTypeView;
import com.whl.quickjs.wrapper.JSFunction;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bean.*;
import control.Controller;
import core.Refresher;
import dialog.*;
import font.FontResult;
import notice.NoticeAction;
import session.SessionController;
import settings.Prefs;
import state.StateFlag;
import video.SurfaceOwner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    private final List<Object> log = new ArrayList<>();

    private static void run(Object target, int id) {
        // Runs on the calling thread, so anything the target posts still needs idle() before it
        // can be checked.
        new DispatchRunnable(target, id).run();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void optionsMenuIsRebuiltOnceUp() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The menu is emptied first, so the item clicked below can only come from the rebuild that
        // id 0 triggers.
        shadowOf(activity).getOptionsMenu().clear();
        run(activity, 0);
        idle();
        shadowOf(activity).clickMenuItem(shadowOf(activity).getOptionsMenu().getItem(0).getItemId());
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void flagsAreSetAndCleared() {
        StateFlag flag = new StateFlag();
        HomeActivity home = new HomeActivity();
        VodActivity vod = new VodActivity();
        CustomTypeView view = new CustomTypeView(App.instance);
        // All three flags start true, so the false reads below prove that ids 14, 17 and 18
        // cleared them, while id 6 sets StateFlag.active.
        home.pending = vod.busy = view.consumed = true;
        run(flag, 6);
        run(home, 14);
        run(vod, 17);
        run(view, 18);
        assertTrue(flag.active);
        assertFalse(home.pending);
        assertFalse(vod.busy);
        assertFalse(view.consumed);
    }

    @Test
    public void casesCallTheirTargets() {
        run(new Refresher(() -> log.add("refresh")), 4);
        SsMediaSource source = new SsMediaSource();
        run(source, 5);
        assertEquals(1, source.manifestLoads);
        // The overriding updateProgress logs "progress", which shows that id 8 calls that method.
        run(new androidx.media3.ui.PlayerControlView(App.instance) {
            public void updateProgress() { log.add("progress"); }
        }, 8);
        run(new Controller(() -> log.add("callback")), 11);
        run(new NoticeAction(() -> log.add("notice")), 26);
        // The logged argument count of 0 shows that id 27 calls the function with no arguments.
        run(new JSFunction(null, null) {
            public Object call(Object... args) { return log.add(args.length); }
        }, 27);
        // The log follows the order of the runs above, so each id ran its callback before run()
        // returned.
        assertEquals(Arrays.asList("refresh", "progress", "callback", "notice", 0), log);
        SessionController controller = new SessionController(App.instance);
        controller.setActive(true);
        run(controller, 19);
        assertFalse(controller.session.isActive());
        var picker = new com.google.android.material.timepicker.oOoOoOo0oOo0o0oO_2();
        // Ids 1, -5 and 99 each ran the same target once, so all three reach the same case.
        for (int id : new int[]{1, -5, 99}) run(picker, id);
        assertEquals(3, picker.runs);
        // An exception without a message shows no toast: only "boom" appears and the toast count
        // stays at 1.
        run(new Exception(), 13);
        run(new Exception("boom"), 13);
        idle();
        assertEquals("boom", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void failuresLeaveRunAsWritten() {
        // Null targets for ids 3, 9 and 11, and a plain Object for ids 3 and 9, all end in
        // NullPointerException, while id 6 given a String ends in ClassCastException.
        ThrowingRunnable[] npes = {() -> run(null, 3), () -> run(new Object(), 3), () -> run(null, 9), () -> run(new Object(), 9), () -> run(null, 11)};
        for (ThrowingRunnable npe : npes) assertThrows(NullPointerException.class, npe);
        assertThrows(ClassCastException.class, () -> run("x", 6));
    }

    @Test
    public void closingThePlayerScreenReleasesItsSurface() {
        var screen = Robolectric.buildActivity(VideoActivity.class).setup();
        SurfaceOwner owner = screen.get().surfaceOwner;
        Surface surface = owner.surface;
        // Closing the screen must invalidate the surface, drop both references on the owner and
        // hide the video view.
        screen.pause().stop().destroy();
        idle();
        View video = screen.get().binding.video;
        assertTrue(!surface.isValid() && owner.surface == null && owner.surfaceTexture == null && video.getVisibility() == View.INVISIBLE);
        video.setVisibility(View.VISIBLE);
        // A fresh texture with the view set visible checks that id 7 releases the texture without
        // changing the view's visibility.
        owner.surfaceTexture = new SurfaceTexture(0);
        run(owner, 7);
        assertTrue(owner.surfaceTexture == null && video.getVisibility() == View.VISIBLE);
    }

    @Test
    public void roomStateIsResetBeforeClose() {
        var tracker = new androidx.room.InvalidationTracker(2);
        // Every trigger state starts set, so the all-false array read later shows the reset.
        Arrays.fill(tracker.observedTableTracker.triggerStates, true);
        tracker.initialized = true;
        // This first run happens before cleanupStatement is assigned, so only the second run can
        // log "close".
        run(tracker, 10);
        tracker.cleanupStatement = () -> log.add("close");
        run(tracker, 10);
        assertEquals(Arrays.asList("close"), log);
        assertArrayEquals(new boolean[2], tracker.observedTableTracker.triggerStates);
        assertTrue(tracker.observedTableTracker.needsSync);
        // initialized is set again so the failing run can be seen to clear it, even though the
        // same IOException instance propagates out of run().
        tracker.initialized = true;
        IOException error = new IOException();
        tracker.cleanupStatement = () -> { throw error; };
        assertSame(error, assertThrows(IOException.class, () -> run(tracker, 10)));
        assertFalse(tracker.initialized);
    }

    @Test
    public void backupIsRestored() throws IOException {
        synchronized (App.class) { // the screen's own load waits for App.database(), so only this task ends it
            File dir = util.FileUtil.getRoot();
            dir.mkdirs();
            // The backup files are written under the root before the screen starts: "tv" holds raw
            // database bytes and "tv-pref" holds JSON preferences with an integer, a fraction, a
            // string and a boolean.
            Files.write(new File(dir, "tv").toPath(), new byte[]{1, 2, 3});
            Files.write(new File(dir, "tv-pref").toPath(), "{\"a\":3,\"b\":1.5,\"c\":\"x\",\"d\":true}".getBytes());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            run(new HomeActivity.ResultTask(home, false), 12);
            // The database file must equal the backup byte for byte, and no write-ahead log file
            // may be left beside it.
            assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(App.instance.getDatabasePath("tv").toPath()));
            assertFalse(App.instance.getDatabasePath("tv-wal").exists());
            // A TreeMap sorts the keys, so the string check does not depend on the preference
            // map's order; 3 stays whole and 1.5 keeps its fraction.
            assertEquals("{a=3, b=1.5, c=x, d=true}", new TreeMap<>(Prefs.getPrefs().getAll()).toString());
            idle();
            assertEquals(View.VISIBLE, home.getBinding().content.progress.error.getVisibility()); // the restore ended the load
            App.instance.getDatabasePath("tv").delete();
            // A null target still throws, but only after the database file deleted above has been
            // written again.
            assertThrows(NullPointerException.class, () -> run(null, 12));
            assertTrue(App.instance.getDatabasePath("tv").exists());
        }
    }

    @Test
    public void homeShowsProgressWhenCreated() {
        synchronized (App.class) { // the home load waits for App.database(), so it cannot end before the check
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            idle();
            assertEquals(View.VISIBLE, home.getBinding().content.progress.loading.getVisibility());
        }
    }

    // The player screen started with its tracks, which it lists.
    private static VideoActivity video(String tracks) {
        // setup() takes the screen through creation to resume, so the tracks extra has already
        // been read when this returns.
        return Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("tracks", tracks)).setup().get();
    }

    @Test
    public void videoIsLaidOutAgain() {
        VideoActivity a = video("[{'name':'a','source':{'url':'a'}},{'name':'b'}]");
        // layout_mode 1 is stored before the configuration change so the relayout reads it, and
        // resizing stays true until the posted work runs.
        Prefs.putInt("layout_mode", 1);
        a.onConfigurationChanged(a.getResources().getConfiguration());
        assertTrue(a.resizing);
        idle();
        View row = a.binding.recycler.getChildAt(1);
        ViewGroup.LayoutParams video = a.binding.video.getLayoutParams(), detail = a.getDetailView().getLayoutParams();
        // Each size is compared with the screen's own column and row helpers for a span count, so
        // the expected values follow getColumnSize and getRowSize rather than fixed pixels.
        assertArrayEquals(new int[]{a.getColumnSize(4), a.getRowSize(4), a.getColumnSize(0), a.getRowSize(5), a.getColumnSize(3), a.getRowSize(3), a.getColumnSize(1)},
                new int[]{video.width, video.height, a.binding.panel.getLayoutParams().width, a.binding.control.getLayoutParams().height, detail.width, detail.height, row.getLayoutParams().width});
        assertEquals("b " + false, ((android.widget.TextView) row).getText() + " " + a.resizing);
        RecyclerView list = a.binding.recycler;
        // The binding's list is swapped for one that always reports it is computing layout; id 16
        // still resizes the video to two columns, and the original list keeps two children.
        a.binding.recycler = new RecyclerView(a) {
            public boolean isComputingLayout() { return true; }
        };
        Prefs.putInt("layout_mode", 0);
        a.itemAdapter.items.add("c");
        run(a, 16);
        assertEquals(a.getColumnSize(2) + " 2", video.width + " " + list.getChildCount());
    }

    private static <T extends Dialog> T pressed(VideoActivity video, int key) {
        video.onKeyUp(key, null);
        T dialog = (T) ShadowDialog.getLatestDialog();
        // The scroll position is set to -1 before the looper runs, so any value read afterwards
        // was set while the dialog was shown.
        if (dialog instanceof RecyclerDialog) ((RecyclerDialog) dialog).binding.recycler.scrollPosition = -1;
        idle();
        return dialog;
    }

    @Test
    public void playerChoicesScrollToTheirItemWhenShown() {
        VideoActivity video = video("[{'name':1,'source':{'url':'u'}},{'name':2},{'name':3},{'name':4}]");
        Prefs.putInt("selected_index", 2);
        Prefs.putInt("current_index", 3);
        int[] keys = {KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_PROG_YELLOW, KeyEvent.KEYCODE_PROG_RED, KeyEvent.KEYCODE_PROG_BLUE, KeyEvent.KEYCODE_PROG_GREEN};
        String shown = "";
        for (int key : keys) {
            RecyclerDialog dialog = pressed(video, key);
            shown += dialog.binding.recycler.getChildCount() + "@" + dialog.binding.recycler.scrollPosition + " ";
        }
        // Each entry is child count and scroll position: menu and yellow go to the top, red and
        // green go to selected_index 2, and blue goes to current_index 3.
        assertEquals("4@0 4@0 4@2 4@3 4@2 ", shown);
        Prefs.putInt("selected_index", 5); // none is selected
        RecyclerDialog select = pressed(video, KeyEvent.KEYCODE_PROG_GREEN);
        assertEquals(0, select.binding.recycler.scrollPosition);
        // Clicking the second row sets the selected index to 1, clicking the first choice sets the
        // current index to 0, and both dialogs close.
        select.binding.recycler.getChildAt(1).performClick();
        RecyclerDialog choice = pressed(video, KeyEvent.KEYCODE_PROG_BLUE);
        choice.binding.recycler.getChildAt(0).performClick();
        assertFalse(select.isShowing() || choice.isShowing());
        assertEquals("1 0", PlayerUtilKt.getSelectedIndex() + " " + PlayerUtilKt.getCurrentIndex());
        Prefs.putInt("current_index", 1);
        GridDialog grid = pressed(video, KeyEvent.KEYCODE_GUIDE);
        assertEquals("2", ((TextView) grid.binding.grid.getChildAt(1)).getText());
        assertEquals(1, grid.binding.grid.scrollPosition);
        assertFalse(grid.binding.grid.getChildAt(1).isFocused());
        // Focus on the scrolled grid row arrives only after a delay: it is absent at once but
        // present within 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(grid.binding.grid.getChildAt(1).isFocused());
        grid.binding.grid.getChildAt(3).performClick();
        assertEquals(3, PlayerUtilKt.getCurrentIndex());
    }

    /**
     * Wraps the metadata loader so that a negative code keeps the real font lookup and any other
     * code fakes a result with that code, while onLoaded, onFailed and cleanUp append to log.
     */
    private FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader(Uri uri, int code) {
        return new FontRequestEmojiCompatConfig.FontRequestMetadataLoader(App.instance, uri, new EmojiCompat.MetadataRepoLoaderCallback() {
            public void onLoaded(MetadataRepo repo) { log.add(StandardCharsets.UTF_8.decode(repo.metadata) + " " + (repo.typeface != null)); }
            public void onFailed(Throwable t) { log.add(t.getMessage()); }
        }) {
            public FontResult retrieveFontInfo() {
                return code < 0 ? super.retrieveFontInfo() : new FontResult(code, uri);
            }

            public void cleanUp() {
                log.add("cleanup");
                super.cleanUp();
            }
        };
    }

    @Test
    public void emojiFontLoadsOrReportsFailure() throws IOException {
        // A font with one 'meta' table whose 'Emji' data is "abc".
        ByteBuffer font = ByteBuffer.allocate(59).putInt(0x10000).putShort((short) 1).putShort((short) 0).putInt(0)
                .putInt(0x6D657461).putInt(0).putInt(28).putInt(31)
                .putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456D6A69).putInt(28).putInt(3).put("abc".getBytes());
        File file = File.createTempFile("emoji", ".ttf");
        Files.write(file.toPath(), font.array());
        Uri good = Uri.fromFile(file);
        File plain = File.createTempFile("plain", "");
        Files.write(plain.toPath(), new byte[12]);
        // Cases in order: the real font, a missing file, fake code 2, a content URI that cannot be
        // opened with code 0, and a file of twelve zero bytes that holds no font.
        run(loader(good, -1), 2);
        run(loader(Uri.parse("file:///missing.ttf"), -1), 2);
        run(loader(good, 2), 2);
        run(loader(Uri.parse("content://none/font"), 0), 2);
        run(loader(Uri.fromFile(plain), 0), 2);
        // With no callback the run leaves nothing in log, not even "cleanup", which is why the
        // expected list holds five cleanups for six runs.
        var unset = loader(good, -1);
        unset.callback = null;
        run(unset, 2);
        assertEquals(Arrays.asList("abc true", "cleanup", "fetchFonts result is not OK. (1)", "cleanup", "fetchFonts result is not OK. (2)", "cleanup",
                "Unable to open file.", "cleanup", "Cannot read metadata.", "cleanup"), log);
    }
}
