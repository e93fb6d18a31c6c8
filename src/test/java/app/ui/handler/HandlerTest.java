/*
 * Drives click handlers and ProgressViewUpdater through real screens under Robolectric: the
 * player's settings popup and overflow bar, the crash handler and crash screen, the home reload,
 * the settings dialogs, the episode offer, the X5 download dialog, the date picker toggle, and the
 * control layout manager's UI states. Posted work and animations only run when the main looper is
 * advanced, so tests call idle with enough time for them to finish. Dialogs are read through
 * ShadowDialog's latest dialog, and the column helper expects each dialog to place its views in
 * one container under the content view.
 */
package app.ui.handler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import app.player.util.PlayerUtilKt;
import com.baitang.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.CrashActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.google.android.material.datepicker.MaterialDatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import download.X5Files;
import server.Server;
import settings.Prefs;

/** ClickDispatcher and ProgressViewUpdater, through the views and dialogs that set them. */
@RunWith(RobolectricTestRunner.class)
public class HandlerTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets freshly set-up home and
     * video screens.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final PlayerControlView controls = Robolectric.buildActivity(VideoActivity.class).setup().get().findViewById(R.id.control);
    /**
     * The manager belongs to the controls above; barsFollowTheUiState and compactRefresh change
     * its fields directly.
     */
    private final ControlViewLayoutManager manager = controls.manager;

    /**
     * idleFor moves the main looper clock forward and runs every task and animation frame due in
     * that time; with 0 it runs only what is already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void settingsRowsOpenTheirLists() {
        RecyclerView list = controls.settingsView;
        controls.settingsButton.performClick();
        // The first row swaps the speed list into the same RecyclerView while the popup stays
        // open.
        list.getChildAt(0).performClick();
        assertSame(controls.playbackSpeedAdapter, list.getAdapter());
        assertTrue(controls.settingsWindow.isShowing());
        list.getChildAt(1).performClick(); // its adapter is no longer the list's
        assertFalse(controls.settingsWindow.isShowing());
        // Reopening the settings popup brings back the rows, so the second row now opens the audio
        // track list.
        controls.settingsButton.performClick();
        list.getChildAt(1).performClick();
        assertSame(controls.audioTrackSelectionAdapter, list.getAdapter());
    }

    @Test
    public void overflowButtonsShowAndHideTheBar() {
        View hide = controls.findViewById(R.id.exo_overflow_hide);
        // The overflow bar is taken as the hide button's parent.
        View bar = (View) hide.getParent();
        controls.findViewById(R.id.exo_overflow_show).performClick();
        // One second lets the show animation finish, so the alpha has reached 1 when it is
        // checked.
        idle(1000);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(1f, bar.getAlpha(), 0);
        hide.performClick();
        idle(1000);
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }

    @Test
    public void crashScreenRestartsTheConfiguredScreen() {
        // Sends an Error through the installed default handler, which kills the process and queues
        // the crash screen's intent.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new Error());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Resets the kill record so the second wasKilled check only reflects the crash screen's
        // click.
        ShadowProcess.reset();
        Intent intent = shadowOf(App.instance).getNextStartedActivity();
        CrashActivity crash = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
        ((ViewGroup) crash.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent next = shadowOf(App.instance).getNextStartedActivity();
        assertTrue(crash.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that the restart starts a new task and clears the old
        // one, while ignoring any other flags set on the intent.
        assertEquals(flags, next.getFlags() & flags);
    }

    @Test
    public void homeTitleReloadsHome() {
        home.getBinding().content.progress.showState(0); // the start task has already shown the loading state
        home.getBinding().title.performClick();
        assertEquals(View.VISIBLE, home.getBinding().content.progress.loading.getVisibility());
    }

    /**
     * Returns the first child of the dialog's content view, the container the dialogs here put
     * their views in.
     */
    private static ViewGroup column(Dialog dialog) {
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Clicks a control on the screen, optionally types into the dialog's first child, which must
     * then be an EditText, clicks the last child as the confirm button and asserts that the dialog
     * closed; the closed dialog is returned so callers can still read its views.
     */
    private static Dialog open(Activity screen, int control, String text) {
        screen.findViewById(control).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (text != null) ((EditText) column(dialog).getChildAt(0)).setText(text);
        ViewGroup column = column(dialog);
        column.getChildAt(column.getChildCount() - 1).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void settingsDialogsStoreWhatTheyGetThenClose() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        open(setting, R.id.proxy, "  abc ");
        open(setting, R.id.ua, " x ");
        TextView proxy = setting.findViewById(R.id.proxy);
        assertEquals("abc x abc", PlayerUtilKt.getProxy() + " " + PlayerUtilKt.getUa() + " " + proxy.getText());
        // Confirming the reset dialog clears both the stored proxy and the row text, so their
        // concatenation is empty.
        open(setting, R.id.reset, null);
        assertEquals("", PlayerUtilKt.getProxy() + proxy.getText());
        Dialog about = open(setting, R.id.address, null);
        // The about dialog's first child shows the server address returned for an empty argument.
        assertEquals(Server.Holder.INSTANCE.getAddress(""), ((TextView) column(about).getChildAt(0)).getText().toString());
    }

    @Test
    public void playerTakesTheOfferedEpisode() {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // Worked example: with episodes "1", "2", "3" and current index 1, the media-next key
        // offers "3" as the dialog's first child, and clicking it sets the index to 2.
        video.episodeAdapter.addAll(Arrays.asList("1", "2", "3"));
        Prefs.putInt("current_index", 1);
        video.onKeyUp(KeyEvent.KEYCODE_MEDIA_NEXT, null);
        ViewGroup column = column(ShadowDialog.getLatestDialog());
        assertEquals("3", ((TextView) column.getChildAt(0)).getText());
        column.getChildAt(0).performClick();
        assertEquals(2, PlayerUtilKt.getCurrentIndex());
    }

    /**
     * Clicks the X5 control and returns the first child of the dialog it opens, which is the
     * confirm button.
     */
    private static Button x5(View control) {
        control.performClick();
        return (Button) column(ShadowDialog.getLatestDialog()).getChildAt(0);
    }

    /**
     * Clicks confirm and returns the apk's content, or null when no apk file exists afterwards.
     */
    private static String download(Button confirm, File apk) throws Exception {
        confirm.performClick();
        // Polls at most 250 times 20 ms, about five seconds. The sleep gives the background
        // download time, and idle(0) runs the results it posts. The loop ends when the button is
        // enabled again (failure) or the dialog closes (success).
        for (int i = 0; i < 250 && !confirm.isEnabled() && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        return apk.exists() ? new String(Files.readAllBytes(apk.toPath())) : null;
    }

    @Test
    public void x5DownloadsTheLocalCopyOnce() throws Exception {
        // The local copy lives under the FileUtil root as x5.tbs.apk, and a successful download
        // copies its content into the apk file.
        File apk = X5Files.getApkFile(), local = new File(util.FileUtil.getRoot(), "x5.tbs.apk");
        local.getParentFile().mkdirs();
        Files.write(local.toPath(), "core".getBytes());
        // The apk starts as "old", so reading "core" back proves the download overwrote it.
        Files.write(apk.toPath(), "old".getBytes());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Button confirm = x5(setting.findViewById(R.id.x5));
        assertEquals("core", download(confirm, apk));
        // After success the button stays disabled and the dialog is closed.
        assertFalse(confirm.isEnabled() || ShadowDialog.getLatestDialog().isShowing());
        Files.write(apk.toPath(), "old".getBytes());
        confirm.performClick(); // still marked downloading: nothing happens
        // A length of 3 is the untouched "old" content.
        assertEquals(3, apk.length());
        local.delete(); // no local copy: the server has no x5.tbs.apk, so the download fails
        Button missing = x5(setting.findViewById(R.id.x5));
        // The apk held "old" before this attempt, so a null result means the failed download left
        // no apk file behind.
        assertNull(download(missing, apk));
        // A failure re-enables the button and leaves the dialog showing.
        assertTrue(missing.isEnabled() && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Joins the input mode, whether confirm is enabled, whether the toggle is checked, and whether
     * the picker's first child is an EditText.
     */
    private static String state(MaterialDatePicker picker) {
        return picker.inputMode + " " + picker.confirmButton.isEnabled() + " " + picker.headerToggleButton.isChecked() + " " + (picker.picker.getChildAt(0) instanceof EditText);
    }

    @Test
    public void dateHeaderToggleSwitchesInputMode() {
        // A one-element array lets the lambda's answer change after the picker is built; the
        // confirm button's enabled state follows it.
        boolean[] complete = {true};
        MaterialDatePicker picker = new MaterialDatePicker(home, () -> complete[0]);
        picker.headerToggleButton.performClick();
        // With the check returning true, the first toggle moves to mode 1, shows a text field,
        // checks the toggle and enables confirm.
        assertEquals("1 true true true", state(picker));
        complete[0] = false;
        picker.headerToggleButton.performClick();
        // The second toggle goes back to mode 0, and with the check now false, confirm is
        // disabled.
        assertEquals("0 false false false", state(picker));
        // Mode 2 also toggles to 1.
        picker.inputMode = 2;
        picker.headerToggleButton.performClick();
        assertEquals(1, picker.inputMode);
    }

    @Test
    public void barsFollowTheUiState() {
        // State 2 hides the controls entirely (GONE), and state 0 shows them again.
        new ProgressViewUpdater(manager, 2).run();
        assertEquals(View.GONE, controls.getVisibility());
        new ProgressViewUpdater(manager, 0).run();
        assertEquals(View.VISIBLE, controls.getVisibility());
        idle(1000);
        assertEquals(0, manager.uiState);
        // State 1 starts the hide animator instead of hiding at once.
        new ProgressViewUpdater(manager, 1).run();
        assertTrue(manager.animator.isStarted());
        new ProgressViewUpdater(manager, 0).run(); // during the hide: the bars come back after it
        // Two seconds covers the running hide and the show that follows it, after which uiState is
        // back at 0.
        idle(2000);
        assertEquals(0, manager.uiState);
    }

    /**
     * Sets uiState and compactMode, runs the updater with state 3, then returns each given view's
     * visibility followed by the time bar's bottom margin, scrubberPaddingDisabled and
     * scrubberScale.
     */
    private String compactRefresh(int uiState, boolean compact, View... views) {
        manager.uiState = uiState;
        manager.compactMode = compact;
        new ProgressViewUpdater(manager, 3).run();
        DefaultTimeBar bar = (DefaultTimeBar) manager.timeBar;
        String shown = "";
        for (View view : views) shown += view.getVisibility() + " ";
        return shown + ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).bottomMargin + " " + bar.scrubberPaddingDisabled + " " + bar.scrubberScale;
    }

    @Test
    public void compactRefreshLaysOutBarAndButtons() {
        View compact = manager.compactControls, prev = controls.findViewById(R.id.exo_prev), other = controls.settingsButton;
        DefaultTimeBar bar = (DefaultTimeBar) manager.timeBar;
        // Worked example for uiState 0 in compact mode: the compact controls are VISIBLE (0), prev
        // is INVISIBLE (4), settings is VISIBLE, the margin is 0, padding is disabled and the
        // scale is 0.0.
        assertEquals("0 4 0 0 true 0.0", compactRefresh(0, true, compact, prev, other));
        // Setting the scale to 1 shows that the next refresh puts it back to 0.0.
        bar.scrubberScale = 1;
        int margin = home.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
        // Outside compact mode the views swap: the compact controls become INVISIBLE, prev becomes
        // VISIBLE, the margin is the dimension resource and padding is enabled again.
        assertEquals("4 0 0 " + margin + " false 0.0", compactRefresh(1, false, compact, prev, other));
        assertEquals(margin + " false 0.0", compactRefresh(3, false));
        bar.scrubberPaddingDisabled = true;
        // With padding disabled and the scaling animator running, a uiState 0 refresh cancels the
        // animator, sets the scale to 1.0 and re-enables padding.
        bar.scrubberScalingAnimator.start();
        assertEquals(margin + " false 1.0", compactRefresh(0, false));
        assertFalse(bar.scrubberScalingAnimator.isStarted());
    }
}
