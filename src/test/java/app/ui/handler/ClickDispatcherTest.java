package app.ui.handler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.media3.ui.oOo0oOo0Oo0oO0Oo_2;
import androidx.recyclerview.widget.RecyclerView;

import com.baitang.R;
import com.bumptech.glide.OoOoOo0O0o0oO0o0_2;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.CrashActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.google.android.material.datepicker.oOoOo0o0OoO0Oo0o_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import crash.CrashConfig;
import dialog.ConfirmDialog;
import dialog.EditDialog;
import dialog.ItemDialog;
import dialog.MessageDialog;
import dialog.TextInputDialog;
import dialog.X5Dialog;
import download.X5Files;
import recovery.CrashRecovery;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {

    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final oOo0oOo0Oo0oO0Oo_2 controls = new oOo0oOo0Oo0oO0Oo_2(home);

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void settingsRowsOpenTheirListsElseDismiss() {
        home.setContentView(controls);
        RecyclerView list = controls.settingsView;
        RecyclerView.Adapter main = new RecyclerView.Adapter() {};
        controls.OoOo0OoO0OoO0oO0 = new RecyclerView.Adapter() {};
        controls.OoOo0o0Oo0oO0o0o = new RecyclerView.Adapter() {};
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            oOo0oOo0Oo0oO0Oo_2.OoOoOo0O0o0oO0o0_2 holder = new oOo0oOo0Oo0oO0Oo_2.OoOoOo0O0o0oO0o0_2(controls, new View(home));
            holder.OoOo0O0oOo0Oo0o0 = main;
            holder.OoOo0Oo0oO0O0oOo = list;
            list.addView(holder.itemView);
            rows.add(holder.itemView);
        }
        list.setAdapter(main);
        rows.get(0).performClick();
        assertSame(controls.OoOo0OoO0OoO0oO0, list.getAdapter());
        assertTrue(controls.OoOoOo0oO0oOoO0O.isShowing());
        rows.get(1).performClick(); // its adapter is no longer the list's
        assertFalse(controls.OoOoOo0oO0oOoO0O.isShowing());
        list.setAdapter(main);
        rows.get(1).performClick();
        assertSame(controls.OoOo0o0Oo0oO0o0o, list.getAdapter());
        rows.get(2).performClick();
        assertFalse(controls.OoOoOo0oO0oOoO0O.isShowing());
    }

    @Test
    public void overflowButtonsShowAndHideTheOverflowBar() {
        View hide = controls.findViewById(R.id.exo_overflow_hide);
        View bar = (View) hide.getParent();
        controls.findViewById(R.id.exo_overflow_show).performClick();
        idle(1000);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(1f, bar.getAlpha(), 0);
        hide.performClick();
        idle(1000);
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }

    @Test
    public void crashScreenRestartsTheConfiguredScreen() {
        CrashConfig config = new CrashConfig();
        config.restartActivityClass = HomeActivity.class;
        Intent intent = new Intent(App.instance, CrashActivity.class).putExtra(CrashRecovery.EXTRA_CONFIG, config);
        CrashActivity crash = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
        ((ViewGroup) crash.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent next = shadowOf(App.instance).getNextStartedActivity();
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertTrue(crash.isFinishing());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(flags, next.getFlags() & flags);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        CrashActivity bare = Robolectric.buildActivity(CrashActivity.class).setup().get();
        assertThrows(NullPointerException.class, () -> new ClickDispatcher(bare, 2).onClick(null));
    }

    @Test
    public void homeTitleReloadsHome() {
        home.getBinding().title.performClick();
        assertEquals(1, home.getBinding().content.progress.state);
    }

    private static void ok(Dialog dialog) {
        ViewGroup column = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        column.getChildAt(column.getChildCount() - 1).performClick();
    }

    @Test
    public void dialogsHandTheirValueToTheCallbackThenClose() {
        List<Object> got = new ArrayList<>();
        EditDialog edit = new EditDialog(home, got::add);
        TextInputDialog text = new TextInputDialog(home, got::add);
        edit.binding.input.setText("  abc ");
        text.binding.text.setText(" x ");
        Dialog[] dialogs = {new MessageDialog(home, "m").dialog, edit.dialog, new ItemDialog<>(home, "it", got::add).dialog, text.dialog, new ConfirmDialog(home, () -> got.add("ok")).dialog};
        for (Dialog dialog : dialogs) {
            dialog.show();
            ok(dialog);
            assertFalse(dialog.isShowing());
        }
        assertEquals(Arrays.asList("abc", "it", "x", "ok"), got);
        Dialog failing = new ConfirmDialog(home, () -> { throw new IllegalStateException(); }).dialog;
        failing.show();
        assertThrows(IllegalStateException.class, () -> ok(failing));
        assertTrue(failing.isShowing());
    }

    private static String await(X5Dialog x5, File apk) throws Exception {
        for (int i = 0; i < 250 && x5.downloading && x5.dialog.isShowing(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        return apk.exists() ? new String(Files.readAllBytes(apk.toPath())) : null;
    }

    @Test
    public void x5DownloadsTheLocalCopyOnce() throws Exception {
        File apk = X5Files.getApkFile();
        File local = new File(OoOoOo0O0o0oO0o0_2.OoOo0O0oOo0oO0Oo(), "x5.tbs.apk");
        local.getParentFile().mkdirs();
        Files.write(local.toPath(), "core".getBytes());
        Files.write(apk.toPath(), "old".getBytes());
        X5Dialog x5 = new X5Dialog(home);
        x5.dialog.show();
        x5.binding.confirm.performClick();
        assertFalse(x5.binding.confirm.isEnabled());
        assertEquals("core", await(x5, apk));
        assertFalse(x5.dialog.isShowing());
        Files.write(apk.toPath(), "old".getBytes());
        x5.binding.confirm.performClick(); // still marked downloading: nothing happens
        assertEquals("old", new String(Files.readAllBytes(apk.toPath())));
        local.delete(); // no local copy: the server has no x5.tbs.apk, so the download fails
        X5Dialog missing = new X5Dialog(home);
        missing.dialog.show();
        missing.binding.confirm.performClick();
        assertNull(await(missing, apk));
        assertFalse(missing.downloading);
        assertTrue(missing.binding.confirm.isEnabled());
    }

    @Test
    public void dateHeaderToggleSwitchesInputMode() {
        boolean[] complete = {true};
        oOoOo0o0OoO0Oo0o_2 picker = new oOoOo0o0OoO0Oo0o_2(home, () -> complete[0]);
        picker.oOo0oOoOoO0OoO0o.performClick();
        assertEquals("1 true true", picker.oOoOo0O0OoO0oOo0 + " " + picker.oOoOoOo0oO0o0o0o.isEnabled() + " " + picker.oOo0oOoOoO0OoO0o.isChecked());
        assertTrue(picker.picker.getChildAt(0) instanceof EditText);
        complete[0] = false;
        picker.oOo0oOoOoO0OoO0o.performClick();
        assertEquals("0 false false", picker.oOoOo0O0OoO0oOo0 + " " + picker.oOoOoOo0oO0o0o0o.isEnabled() + " " + picker.oOo0oOoOoO0OoO0o.isChecked());
        assertFalse(picker.picker.getChildAt(0) instanceof EditText);
        picker.oOoOo0O0OoO0oOo0 = 2;
        picker.oOo0oOoOoO0OoO0o.performClick();
        assertEquals(1, picker.oOoOo0O0OoO0oOo0);
    }
}
