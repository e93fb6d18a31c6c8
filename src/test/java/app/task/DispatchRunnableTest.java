package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.Surface;

import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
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
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bean.GridItem;
import bean.ListItem;
import bridge.SpiderJsBridge;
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
        new DispatchRunnable(target, id).run();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static class MenuCounter extends OptionsMenuActivity {
        int menus;

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            menus++;
            return true;
        }
    }

    @Test
    public void optionsMenuIsRebuiltOnceUp() {
        MenuCounter activity = Robolectric.buildActivity(MenuCounter.class).setup().get();
        assertEquals(2, activity.menus);
        run(activity, 0);
        idle();
        assertEquals(3, activity.menus);
    }

    @Test
    public void flagsAreSetAndCleared() {
        StateFlag flag = new StateFlag();
        run(flag, 6);
        assertTrue(flag.active);
        HomeActivity home = new HomeActivity();
        home.pending = true;
        run(home, 14);
        assertFalse(home.pending);
        VodActivity vod = new VodActivity();
        vod.busy = true;
        run(vod, 17);
        assertFalse(vod.busy);
        CustomTypeView view = new CustomTypeView(App.instance);
        view.consumed = true;
        run(view, 18);
        assertFalse(view.consumed);
    }

    @Test
    public void casesCallTheirTargets() {
        run(new Refresher(() -> log.add("refresh")), 4);
        androidx.media3.exoplayer.smoothstreaming.SsMediaSource source = new androidx.media3.exoplayer.smoothstreaming.SsMediaSource();
        run(source, 5);
        run(new androidx.media3.ui.oOo0oOo0Oo0oO0Oo_2(App.instance) {
            public void oOoOo0O0Oo0O0o0o() { log.add("progress"); }
        }, 8);
        run(new Controller(() -> log.add("callback")), 11);
        run(new NoticeAction(() -> log.add("notice")), 26);
        assertEquals(Arrays.asList("refresh", "progress", "callback", "notice"), log);
        assertEquals(1, source.manifestLoads);
        SessionController controller = new SessionController(App.instance);
        controller.setActive(true);
        run(controller, 19);
        assertFalse(controller.session.isActive());
        com.google.android.material.timepicker.oOoOoOo0oOo0o0oO_2 picker = new com.google.android.material.timepicker.oOoOoOo0oOo0o0oO_2();
        for (int id : new int[]{1, -5, 99}) run(picker, id);
        assertEquals(3, picker.runs);
    }

    @Test
    public void jsFunctionIsCalledWithNoArguments() {
        Context context = Context.enter();
        ScriptableObject scope = context.initStandardObjects();
        Function function = (Function) context.evaluateString(scope, "(function () { calls = arguments.length + 1; })", "f", 1, null);
        Context.exit();
        run(new JSFunction(function, scope), 27);
        assertEquals(1, ((Number) scope.get("calls", scope)).intValue());
    }

    @Test
    public void failuresLeaveRunAsWritten() {
        ThrowingRunnable[] npes = {() -> run(null, 3), () -> run(new Object(), 3), () -> run(null, 9), () -> run(new Object(), 9), () -> run(null, 11)};
        for (ThrowingRunnable npe : npes) assertThrows(NullPointerException.class, npe);
        assertThrows(ClassCastException.class, () -> run("x", 6));
    }

    @Test
    public void noticeShowsTheMessage() {
        run(new Exception("boom"), 13);
        idle();
        assertEquals("boom", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void surfaceIsReleasedAfterItsListeners() {
        SurfaceOwner owner = new SurfaceOwner();
        owner.surfaceTexture = new SurfaceTexture(0);
        owner.surface = new Surface(owner.surfaceTexture);
        Surface surface = owner.surface;
        for (int i = 0; i < 2; i++) owner.listeners.add(() -> log.add(surface.isValid()));
        run(owner, 7);
        run(owner, 7);
        assertEquals(Arrays.asList(true, true), log);
        assertFalse(surface.isValid());
        owner.surfaceTexture = new SurfaceTexture(0);
        run(owner, 7);
        assertEquals(2, log.size());
        assertNull(owner.surface);
        assertNull(owner.surfaceTexture);
    }

    @Test
    public void roomStateIsResetBeforeClose() {
        androidx.room.oOoOoOo0oOo0o0oO_2 room = new androidx.room.oOoOoOo0oOo0o0oO_2(2);
        Arrays.fill(room.OoOo0oO0o0o0oOo0.oOo0oOo0Oo0oO0Oo, true);
        room.oOoOo0O0Oo0o0OoO = true;
        run(room, 10);
        room.OoOoO0O0o0oOoO0O = () -> log.add("close");
        run(room, 10);
        assertEquals(Arrays.asList("close"), log);
        assertArrayEquals(new boolean[2], room.OoOo0oO0o0o0oOo0.oOo0oOo0Oo0oO0Oo);
        assertTrue(room.OoOo0oO0o0o0oOo0.oOoOoOo0O0O0oO0o);
        room.oOoOo0O0Oo0o0OoO = true;
        IOException error = new IOException();
        room.OoOoO0O0o0oOoO0O = () -> { throw error; };
        assertSame(error, assertThrows(IOException.class, () -> run(room, 10)));
        assertFalse(room.oOoOo0O0Oo0o0OoO);
    }

    @Test
    public void backupIsRestored() throws IOException {
        File dir = com.bumptech.glide.OoOoOo0O0o0oO0o0_2.OoOo0O0oOo0oO0Oo();
        dir.mkdirs();
        Files.write(new File(dir, "tv").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(dir, "tv-pref").toPath(), "{\"wall\":3,\"danmu_size\":1.5,\"ua\":\"x\",\"danmu\":true}".getBytes());
        run(new SpiderJsBridge() {
            public void onRestored() { log.add("restored"); }
        }, 12);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(App.instance.getDatabasePath("tv").toPath()));
        assertFalse(App.instance.getDatabasePath("tv-wal").exists());
        assertEquals(3, Prefs.getInt("wall", 0));
        assertEquals(1.5f, Prefs.getPrefs().getFloat("danmu_size", 0), 0);
        assertEquals("x", Prefs.getString("ua"));
        assertTrue(Prefs.getBoolean("danmu", false));
        assertTrue(log.isEmpty());
        idle();
        assertEquals(Arrays.asList("restored"), log);
        App.instance.getDatabasePath("tv").delete();
        assertThrows(NullPointerException.class, () -> run(null, 12));
        assertTrue(App.instance.getDatabasePath("tv").exists());
    }

    @Test
    public void homeShowsProgressWhenCreated() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        assertEquals(1, home.getBinding().content.progress.state);
    }

    @Test
    public void videoIsLaidOutAgain() {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        Prefs.putInt("layout_mode", 1);
        activity.resizing = true;
        activity.itemAdapter.items.addAll(Arrays.asList("a", "b"));
        activity.itemAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeChanged(int start, int count) { log.add(start + "+" + count); }
        });
        activity.binding.video.setLayoutParams(new android.view.ViewGroup.LayoutParams(1, 1));
        run(activity, 16);
        assertFalse(activity.resizing);
        assertEquals(activity.getColumnSize(4), activity.playerLayout.size);
        assertEquals(activity.getRowSize(4), activity.playerLayout.rowSize);
        assertEquals(activity.getColumnSize(1), activity.itemAdapter.columnSize);
        assertEquals(activity.getColumnSize(3), activity.gridLayout.itemColumnSize);
        assertEquals(activity.getColumnSize(0), activity.sideLayout.size);
        assertEquals(activity.getRowSize(3), activity.gridLayout.itemRowSize);
        assertEquals(activity.getRowSize(5), activity.bottomLayout.size);
        assertSame(activity.videoParams, activity.binding.video.getLayoutParams());
        activity.binding.recycler = new RecyclerView(activity) {
            public boolean oOoO0oO0oO0O0o0o() { return true; }
        };
        Prefs.putInt("layout_mode", 0);
        run(activity, 16);
        assertEquals(activity.getColumnSize(2), activity.playerLayout.size);
        assertEquals(Arrays.asList("0+2"), log);
    }

    private static GridItem gridItem(boolean selected) {
        GridItem item = new GridItem();
        item.selected = selected;
        return item;
    }

    private static ListItem listItem(boolean selected) {
        ListItem item = new ListItem();
        item.selected = selected;
        return item;
    }

    private static int shown(RecyclerDialog dialog) {
        dialog.binding.recycler.scrollPosition = -1;
        dialog.show();
        idle();
        return dialog.binding.recycler.scrollPosition;
    }

    @Test
    public void listDialogsScrollToTheirItemWhenShown() {
        android.content.Context context = Robolectric.buildActivity(VodActivity.class).setup().get();
        Prefs.putInt("selected_index", 2);
        Prefs.putInt("current_index", 3);
        assertEquals(0, shown(new ListDialog(context)));
        assertEquals(0, shown(new MenuDialog(context)));
        assertEquals(2, shown(new OptionDialog(context)));
        assertEquals(3, shown(new ChoiceDialog(context)));
        assertEquals(2, shown(new SelectDialog(context, Arrays.asList(listItem(false), listItem(false), listItem(true)))));
        assertEquals(0, shown(new SelectDialog(context, new ArrayList<>())));
    }

    @Test
    public void gridDialogSelectsTheFirstSelectedItem() {
        android.content.Context context = Robolectric.buildActivity(VodActivity.class).setup().get();
        GridDialog dialog = new GridDialog(context, Arrays.asList(gridItem(false), gridItem(true), gridItem(true)));
        dialog.show();
        idle();
        assertEquals(1, dialog.binding.grid.getSelectedPosition());
        assertFalse(dialog.binding.grid.getChildAt(1).isFocused());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(dialog.binding.grid.getChildAt(1).isFocused());
        GridDialog none = new GridDialog(context, Arrays.asList(gridItem(false)));
        none.binding.grid.setSelectedPosition(5);
        run(none, 22);
        assertEquals(0, none.binding.grid.getSelectedPosition());
    }

    // A font with one 'meta' table whose 'Emji' data is "abc".
    private static File font() throws IOException {
        ByteBuffer font = ByteBuffer.allocate(59).putInt(0x10000).putShort((short) 1).putShort((short) 0).putInt(0)
                .putInt(0x6D657461).putInt(0).putInt(28).putInt(31)
                .putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456D6A69).putInt(28).putInt(3).put("abc".getBytes());
        File file = File.createTempFile("emoji", ".ttf");
        Files.write(file.toPath(), font.array());
        return file;
    }

    private androidx.emoji2.text.OoOoOo0O0o0oO0o0_2.oOo0oOo0Oo0oO0Oo_2 loader(Uri uri, int code) {
        androidx.emoji2.text.oOoOoOo0oOo0o0oO_2.OoOoO0O0o0oOoO0O callback = new androidx.emoji2.text.oOoOoOo0oOo0o0oO_2.OoOoO0O0o0oOoO0O() {
            public void oOo0oOo0Oo0oO0Oo(androidx.emoji2.text.OoOoO0O0o0oOoO0O repo) {
                log.add(StandardCharsets.UTF_8.decode(repo.metadata) + (repo.typeface != null ? " typeface" : ""));
            }

            public void oOoOoOoOoOoOoO0o(Throwable t) { log.add(t.getMessage()); }
        };
        return new androidx.emoji2.text.OoOoOo0O0o0oO0o0_2.oOo0oOo0Oo0oO0Oo_2(App.instance, uri, callback) {
            public FontResult oOoOoOo0O0O0oO0o() {
                log.add("fetch");
                return code < 0 ? super.oOoOoOo0O0O0oO0o() : new FontResult(code, uri);
            }

            public void oOo0oOo0Oo0oO0Oo() {
                log.add("cleanup");
                super.oOo0oOo0Oo0oO0Oo();
            }
        };
    }

    @Test
    public void emojiFontLoadsOrReportsFailure() throws IOException {
        Uri good = Uri.fromFile(font());
        File plain = File.createTempFile("plain", ".ttf");
        Files.write(plain.toPath(), new byte[12]);
        run(loader(good, -1), 2);
        run(loader(Uri.fromFile(new File(plain.getParent(), "missing.ttf")), -1), 2);
        run(loader(good, 2), 2);
        run(loader(Uri.parse("content://none/font"), 0), 2);
        run(loader(Uri.fromFile(plain), 0), 2);
        androidx.emoji2.text.OoOoOo0O0o0oO0o0_2.oOo0oOo0Oo0oO0Oo_2 unset = loader(good, -1);
        unset.OoOoO0O0o0oOoO0O = null;
        run(unset, 2);
        assertEquals(Arrays.asList("fetch", "abc typeface", "cleanup",
                "fetch", "fetchFonts result is not OK. (1)", "cleanup",
                "fetch", "fetchFonts result is not OK. (2)", "cleanup",
                "fetch", "Unable to open file.", "cleanup",
                "fetch", "Cannot read metadata.", "cleanup"), log);
    }
}
