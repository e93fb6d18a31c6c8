/*
 * Runs one of many small deferred actions on a stored target, chosen by an integer task id fixed
 * at construction. Each case casts the target to the type it expects, then either calls into it or
 * resets one of its fields. Any throwable a case raises, checked ones included, leaves run()
 * unchanged through sneakyThrow. The emoji-font case is long enough to live in its own method,
 * which builds font metadata and reports the outcome to the loader's callback under the loader's
 * lock.
 */
package app.task;

import state.StateFlag;

import runner.HomeTask;
import runner.IndexedRunnable;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.Surface;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader;
import androidx.emoji2.text.MetadataRepo;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.InvalidationTracker;

import app.player.util.PlayerUtilKt;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomTypeView;
import com.whl.quickjs.wrapper.JSFunction;

import java.io.Closeable;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import dialog.ChoiceDialog;
import dialog.GridDialog;
import dialog.ListDialog;
import dialog.MenuDialog;
import dialog.OptionDialog;
import dialog.SelectDialog;


import notice.NoticeAction;
import notice.Notify;

import bean.ListItem;

import bridge.SpiderJsBridge;

import adapter.ItemAdapter;
import adapter.OptionAdapter;
import callback.CallbackRunnable;
import check.Checks;
import control.Controller;
import core.Refresher;
import font.FontResult;
import util.FileUtil;
import metadata.MetadataReader;
import settings.Prefs;
import session.SessionController;
import typeface.FontFiles;
import typeface.TypefaceFactory;
import video.SurfaceOwner;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(), and cannot change after construction.
     */
    public final int taskId;
    /**
     * The object every case acts on. Its runtime type must match the cast of the chosen case, or
     * run() fails with ClassCastException; a null target fails as soon as a case dereferences it.
     */
    public final Object target;


    @Override
    public final void run() {
        // Every case runs inside this try, so whatever it throws is rethrown as is by sneakyThrow
        // rather than wrapped.
        try {
            switch (taskId) {
                case 0:
                    ((OptionsMenuActivity) target).invalidateOptionsMenu();
                    break;
                case 2:
                    // loadEmojiFont reads the target itself, as a FontRequestMetadataLoader.
                    loadEmojiFont();
                    break;
                case 3: {
                    Checks.verify(target);
                    throw null;
                }
                case 4: {
                    Refresher refresher = (Refresher) target;
                    refresher.refresh();
                    break;
                }
                case 5: {
                    SsMediaSource source = (SsMediaSource) target;
                    source.startLoadingManifest();
                    break;
                }
                case 6:
                    ((StateFlag) target).active = true;
                    break;
                case 7: {
                    // Listeners are told of the release only when a surface exists, and before the
                    // texture and surface are released, so they hear of it while the surface is
                    // still valid.
                    SurfaceOwner owner = (SurfaceOwner) target;
                    Surface surface = owner.surface;
                    if (surface != null) {
                        for (SurfaceOwner.Listener listener : owner.listeners) {
                            listener.onSurfaceReleased();
                        }
                    }
                    SurfaceTexture texture = owner.surfaceTexture;
                    if (texture != null) {
                        texture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Both references are cleared, so a repeated run finds nulls and skips the
                    // notification and both release calls.
                    owner.surfaceTexture = null;
                    owner.surface = null;
                    break;
                }
                case 8: {
                    PlayerControlView view = (PlayerControlView) target;
                    view.updateProgress();
                    break;
                }
                case 9:
                    Checks.verify(target);
                    SpiderJsBridge.checkParameterNotNull(null, "this$0");
                    throw null;
                case 10: {
                    InvalidationTracker tracker = (InvalidationTracker) target;
                    // Locks are taken in a fixed order: the sync lock first, then the table
                    // tracker's lock. If close throws, the flags above are already reset and the
                    // exception leaves run() unchanged.
                    synchronized (tracker.syncTriggersLock) {
                        tracker.initialized = false;
                        InvalidationTracker.ObservedTableTracker tableTracker = tracker.observedTableTracker;
                        synchronized (tableTracker) {
                            // Every entry of triggerStates is reset to false and needsSync is set,
                            // with both writes made under the table tracker's own lock.
                            Arrays.fill(tableTracker.triggerStates, false);
                            tableTracker.needsSync = true;
                        }
                        // The cleanup statement is closed last, still under syncTriggersLock. A
                        // null statement is skipped.
                        Closeable closeable = tracker.cleanupStatement;
                        if (closeable != null) {
                            closeable.close();
                        }
                    }
                    break;
                }
                case 11: {
                    Controller controller = (Controller) target;
                    SpiderJsBridge.checkParameterNotNull(controller, "this$0");
                    controller.callback.invoke();
                    break;
                }
                case 12: {
                    SpiderJsBridge bridge = (SpiderJsBridge) target;
                    // Files named tv, tv-wal and tv-shm are copied from the backup root into the
                    // app's database directory under the same names, each only if it exists. The
                    // -wal and -shm names follow SQLite's companion files for a database named tv,
                    // so the three end up side by side.
                    File root = FileUtil.getRoot();
                    File database = new File(root, "tv");
                    File wal = new File(root, "tv-wal");
                    File shm = new File(root, "tv-shm");
                    File prefs = new File(root, "tv-pref");
                    if (database.exists()) {
                        FileUtil.copy(database,
                                App.instance.getDatabasePath(database.getName()).getAbsoluteFile());
                    }
                    if (wal.exists()) {
                        FileUtil.copy(wal,
                                App.instance.getDatabasePath(wal.getName()).getAbsoluteFile());
                    }
                    if (shm.exists()) {
                        FileUtil.copy(shm,
                                App.instance.getDatabasePath(shm.getName()).getAbsoluteFile());
                    }
                    if (prefs.exists()) {
                        // Preferences are restored only when a tv-pref file exists; otherwise the
                        // current ones are kept.
                        Prefs.restore(prefs);
                    }
                    // The bridge must be non-null because, once the copies are done, it is handed
                    // to a CallbackRunnable with id 5 posted through App.post.
                    Objects.requireNonNull(bridge);
                    App.post(new CallbackRunnable(bridge, 5));
                    break;
                }
                case 13:
                    // Only the exception's message is shown, without its type or stack trace.
                    Notify.show(((Exception) target).getMessage());
                    break;
                case 14:
                    ((HomeActivity) target).pending = false;
                    break;
                case 15: {
                    HomeActivity activity = ((HomeTask) target).activity;
                    activity.getBinding().content.progress.showState(1);
                    break;
                }
                case 16: {
                    VideoActivity activity = (VideoActivity) target;
                    // resizing is cleared before the sizes are recomputed from getColumnSize and
                    // getRowSize.
                    activity.resizing = false;
                    // Layout mode 0 gives the player layout column index 2 and row index 2; any
                    // other mode gives 4 for both.
                    activity.playerLayout.size = activity.getColumnSize(PlayerUtilKt.getLayoutMode() == 0 ? 2 : 4);
                    activity.playerLayout.rowSize = activity.getRowSize(PlayerUtilKt.getLayoutMode() != 0 ? 4 : 2);
                    activity.itemAdapter.columnSize = activity.getColumnSize(1);
                    activity.gridLayout.itemColumnSize = activity.getColumnSize(3);
                    activity.sideLayout.size = activity.getColumnSize(0);
                    activity.gridLayout.itemRowSize = activity.getRowSize(3);
                    activity.bottomLayout.size = activity.getRowSize(5);
                    // The video view gets its params before the list refresh, and the control,
                    // detail and panel views get theirs after it.
                    activity.applyLayout(activity.binding.video, activity.videoParams);
                    RecyclerView view = activity.binding.recycler;
                    ItemAdapter adapter = activity.itemAdapter;
                    // The full-range refresh is skipped while the list computes its layout; the
                    // layouts after it are applied either way.
                    if (!view.isComputingLayout()) {
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                    activity.applyLayout(activity.binding.control, activity.controlParams);
                    activity.applyLayout(activity.getDetailView(), activity.detailParams);
                    activity.applyLayout(activity.binding.panel, activity.panelParams);
                    break;
                }
                case 17:
                    ((VodActivity) target).busy = false;
                    break;
                case 18:
                    ((CustomTypeView) target).consumed = false;
                    break;
                case 19: {
                    SessionController controller = (SessionController) target;
                    controller.setActive(false);
                    break;
                }
                case 20:
                    ((ListDialog) target).binding.recycler.scrollToPosition(0);
                    break;
                case 21:
                    ((MenuDialog) target).binding.recycler.scrollToPosition(0);
                    break;
                case 22: {
                    GridDialog dialog = (GridDialog) target;
                    // Finds the first selected item. If none is selected, or the list is empty,
                    // position stays 0; with items [off, on, on] the grid selects position 1.
                    int position = 0;
                    for (int i = 0; i < dialog.items.size(); i++) {
                        if (dialog.items.get(i).selected) {
                            position = i;
                            break;
                        }
                    }
                    dialog.binding.grid.setSelectedPosition(position);
                    // After 300 ms, an IndexedRunnable with id 2 receives the dialog and this same
                    // position.
                    dialog.binding.grid.postDelayed(new IndexedRunnable(dialog, position, 2), 300);
                    break;
                }
                case 23:
                    ((OptionDialog) target).binding.recycler.scrollToPosition(PlayerUtilKt.getSelectedIndex());
                    break;
                case 24:
                    ((ChoiceDialog) target).binding.recycler.scrollToPosition(PlayerUtilKt.getCurrentIndex());
                    break;
                case 25: {
                    SelectDialog dialog = (SelectDialog) target;
                    CustomRecyclerView view = dialog.binding.recycler;
                    OptionAdapter adapter = dialog.adapter;
                    // Same first-selected search as the grid dialog, defaulting to 0, but it only
                    // scrolls and posts no delayed task. Each item is cast to ListItem, so an item
                    // of another type throws ClassCastException.
                    int position = 0;
                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (((ListItem) adapter.items.get(i)).selected) {
                            position = i;
                            break;
                        }
                    }
                    view.scrollToPosition(position);
                    break;
                }
                case 26:
                    ((NoticeAction) target).perform();
                    break;
                case 27: {
                    JSFunction function = (JSFunction) target;
                    // Calls the function with no arguments; any result is discarded.
                    function.call();
                    break;
                }
                default:
                    ((com.google.android.material.timepicker.oOoOoOo0oOo0o0oO_2) target).oOo0oO0o0O0O0Oo0();
                    break;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw in front of it only tells Java's flow
            // analysis that this branch ends here.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Builds emoji metadata for the target loader. It reports to the loader's callback, if one is
     * still set, through onLoaded or onFailed, and calls cleanUp after either report.
     */
    private void loadEmojiFont() {
        FontRequestMetadataLoader loader = (FontRequestMetadataLoader) target;
        synchronized (loader.lock) {
            // A cleared callback leaves no one to report to, so the whole load is skipped, cleanUp
            // included.
            if (loader.callback == null) {
                return;
            }
        }

        try {
            FontResult fontResult = loader.retrieveFontInfo();
            int result = fontResult.resultCode;
            if (result == 2) {
                // Only waits for the lock; a result of 2 still fails below
                synchronized (loader.lock) {
                }
            }
            // Any code other than 0, including 2, throws, and the catch below turns that into
            // onFailed. For example, result 1 gives the message "fetchFonts result is not OK.
            // (1)".
            if (result != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + result + ")");
            }
            MetadataRepo repo;
            try {
                // The trace sections nest: buildTypeface encloses MetadataRepo.create, and each
                // finally ends its own section, so begin and end stay paired even when a step
                // throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                FontResult[] fonts = {fontResult};
                // The typeface and the mapped buffer are both built from the same single font
                // result, and the load fails if either is null.
                Typeface typeface = TypefaceFactory.impl.createFromFonts(context, fonts, Typeface.NORMAL);
                ByteBuffer buffer = FontFiles.map(context, fontResult.source);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // MetadataReader parses the mapped buffer, and the repo pairs that metadata
                    // with the typeface.
                    repo = new MetadataRepo(typeface, MetadataReader.read(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            synchronized (loader.lock) {
                // The callback is read again under the lock rather than reused from the first
                // check. A null callback drops the finished repo, though cleanUp still runs.
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            loader.cleanUp();
        } catch (Throwable error) {
            synchronized (loader.lock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            loader.cleanUp();
        }

    }

    /**
     * The task id picks the case in run() and target must be the type that case casts to; ids with
     * no case of their own, such as 1 or negative values, go to the default branch.
     */
    public DispatchRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    // Rethrows checked exceptions (such as from Closeable.close) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is, keeping
        // its type and stack trace.
        throw (T) thrown;
    }

}
