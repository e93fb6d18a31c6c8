/*
 * Runs one of several deferred actions chosen by taskId, casting target and payload to the types
 * that case needs. Most cases forward payload to a callback or listener reached through target,
 * such as a result or error, a loader snapshot or status, an event to a controller, or a list to
 * an adapter. Case 3 installs a session clock and reports duration, seekability and liveness. Case
 * 8 schedules a delayed task on the main looper. Case 10 moves a search keyword to the front of a
 * capped history and saves it.
 */
package app.audio;

import check.Checks;

import app.dispatch.Engine;
import app.media.Pipeline;
import app.media.Session;
import app.media.SessionClock;

import app.state.Status;

import app.ui.ListLoader;
import app.ui.VideoCallback;

import settings.Prefs;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.SearchActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.whl.quickjs.wrapper.JSFunction;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.adapter.RecordAdapter;
import app.dispatch.Monitor;
import app.event.Event;
import app.js.JsTask;
import app.json.Converter;
import app.loader.Loader;
import app.model.Snapshot;
import app.player.Controller;
import app.task.IndexedTask;

public final class TaskRunnable implements Runnable {

    public final Object payload;
    public final Object target;
    public final int taskId;

    /**
     * The caller must pair taskId with a target and payload of the types that case casts to, or
     * run fails with ClassCastException.
     */
    public TaskRunnable(Object target, Object payload, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Non-live sessions get this data type, and live ones get 7.
        int defaultDataType = 1;
        boolean live = false;
        switch (this.taskId) {
            case 0: {
                Callback.Holder holder = (Callback.Holder) target;
                Result.Value value = (Result.Value) this.payload;
                // Cases 0 and 1 share a holder, and the same callback receives either a value or
                // an exception.
                Callback callback = holder.callback;
                callback.onResult(value);
                return;
            }
            case 1: {
                Callback.Holder holder = (Callback.Holder) target;
                Exception exception = (Exception) this.payload;
                Callback callback = holder.callback;
                callback.onError(exception);
                return;
            }
            case 2: {
                Monitor.Lock lock = (Monitor.Lock) target;
                ((Monitor) this.payload).dispatch(lock.key, lock.value);
                return;
            }
            case 3: {
                Session session = (Session) target;
                Timing.Clock clock = (Timing.Clock) this.payload;
                // A session with metadata gets a fixed clock of unknown duration instead of the
                // supplied clock.
                session.clock = session.metadata == null ? clock
                        : new Timing.Clock.Fixed(Engine.TIME_UNSET);
                // If the supplied clock has no duration but the session already had one, the
                // chosen clock is wrapped in a SessionClock built with the session.
                if (clock.getDurationUs() == Engine.TIME_UNSET
                        && session.durationUs != Engine.TIME_UNSET) {
                    session.clock = new SessionClock(session, session.clock);
                }
                session.durationUs = session.clock.getDurationUs();
                // For example, lengthKnown false and a supplied duration of TIME_UNSET make the
                // session live with dataType 7. Any other combination gives dataType 1.
                if (!session.lengthKnown && clock.getDurationUs() == Engine.TIME_UNSET) {
                    live = true;
                }
                session.live = live;
                session.dataType = live ? 7 : defaultDataType;
                Session.Listener listener = session.listener;
                long durationUs = session.durationUs;
                // Seekability comes from the supplied clock, not from the clock just installed on
                // the session.
                boolean seekable = clock.isSeekable();
                boolean isLive = session.live;
                ((Pipeline) listener).onInfoRefreshed(durationUs, seekable, isLive);
                // completePreparation runs only while prepared is false.
                if (!session.prepared) {
                    session.completePreparation();
                }
                return;
            }
            case 4: {
                Checks.checkNotNull(target);
                throw null;
            }
            case 5: {
                Loader.Request request = (Loader.Request) target;
                Exception exception = (Exception) this.payload;
                Loader loader = request.loader;
                loader.onError(exception);
                return;
            }
            case 6: {
                Loader.Request request = (Loader.Request) target;
                Snapshot snapshot = (Snapshot) this.payload;
                // A null request throws NullPointerException before the snapshot is locked.
                Objects.requireNonNull(request);
                // empty block acquires and releases the snapshot's monitor
                synchronized (snapshot) {}
                // Taking the monitor makes writes done under it by other threads visible before
                // onSnapshot reads the snapshot.
                Loader loader = request.loader;
                loader.onSnapshot(snapshot);
                return;
            }
            case 7: {
                Loader.Request request = (Loader.Request) target;
                Status status = (Status) this.payload;
                Loader loader = request.loader;
                loader.onStatus(status);
                return;
            }
            case 8: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                Context context = (Context) this.payload;
                Objects.requireNonNull(initializer);
                // API 28 and up use an asynchronous main-thread handler, and older releases use a
                // plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // random delay of 5 to 6 seconds
                int nextInt = new Random().nextInt(1000);
                // nextInt returns 0 to 999, so a draw of 347 posts the task after 5347 ms.
                handler.postDelayed(new IndexedTask(context, 16), nextInt + 5000);
                return;
            }
            case 9:
                ((Controller) target).accept((Event) this.payload);
                return;
            case 10: {
                SearchActivity activity = (SearchActivity) target;
                String keyword = (String) this.payload;
                RecordAdapter adapter = activity.recordAdapter;
                // A new keyword is inserted at the front as one insertion. An existing one moves
                // to the front, and the range from 0 to the list size is reported changed because
                // the entries before its old index shift.
                int indexOf = adapter.items.indexOf(keyword);
                if (indexOf == -1) {
                    adapter.items.add(0, keyword);
                    adapter.observable.notifyInserted(0, 1);
                } else {
                    adapter.items.remove(indexOf);
                    adapter.items.add(0, keyword);
                    adapter.notifyRangeChanged(0, adapter.items.size());
                }
                // keep at most eight recent keywords
                if (adapter.items.size() > 8) {
                    // Index 8 is the oldest entry, so nine keywords become eight.
                    adapter.items.remove(8);
                    adapter.notifyRemoved(8);
                }
                RecordAdapter.Listener listener = adapter.listener;
                int count = adapter.getCount();
                listener.onCountChanged(count);
                // The whole reordered list is saved as JSON after every call, not only when a
                // keyword is added.
                Prefs.put("keyword", App.instance.gson.toJson(adapter.items));
                return;
            }
            case 11: {
                ListLoader loader = (ListLoader) target;
                List items = (List) this.payload;
                loader.host.adapter.setItems(items);
                return;
            }
            case 12: {
                VideoCallback callback = (VideoCallback) target;
                List items = (List) this.payload;
                VideoActivity activity = callback.activity;
                // The episode view is made visible before the items are added, then an update is
                // scheduled with a 1000 argument.
                activity.binding.episodeView.setVisibility(View.VISIBLE);
                activity.episodeAdapter.addAll(items);
                activity.scheduleUpdate(1000L);
                return;
            }
            case 13: {
                JsTask task = (JsTask) target;
                ((JSFunction) this.payload).call(Converter.toJs(task.request.body));
                return;
            }
            default: {
                Checks.checkNotNull(target);
                throw null;
            }
        }
    }
}
