/*
 * Adapts many listener and callback interfaces onto one object. Each instance holds a target and
 * an integer kind, and each interface method casts target to the type it expects and forwards the
 * event to it. Methods with several behaviours (onLoadFinished, onPlay, invoke) switch on kind to
 * pick the target type. The others assume a single target type, so a dispatcher built with the
 * wrong target throws ClassCastException when its callback fires. Both fields are final and set
 * once in the constructor.
 */
package app.dispatch;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.custom.CustomUpDownView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;

import app.task.DispatchRunnable;
import tv.danmaku.ijk.media.player.ui.IjkVideoView;

/**
 * 事件
 */
public final class ActionDispatcher implements
        callback.Listeners.LoadFinishedListener,
        Events.PlayerEventListener,
        source.Playback.PlayListener,
        media.Zoom.ZoomOutListener,
        timing.Matching.MatchListener,
        androidx.media3.decoder.DecoderOutputBuffer.Owner,
        CustomUpDownView.UpDownListener,
        transform.Transform.TimeTransform,
        predicate.MatchPredicate,
        queue.Queue.ZoomOutListener,
        dismiss.Dismiss.DismissListener,
        EventListener.Factory,
        ContextAction {

    /**
     * Receiver of every callback; its runtime type must match the cast made by whichever method is
     * called.
     */
    public final Object target;
    public final int kind; // 区分重载子类型

    @Override
    public void onLoadFinished(boolean success, List sites, List entries) {
        // Kind 10 treats target as the home activity; every other kind treats it as a seek holder.
        switch (kind) {
            case 10: {
                HomeActivity activity = (HomeActivity) target;
                HomeActivity.ResultTask task = new HomeActivity.ResultTask(activity, success);
                // The result task is handed to App.post rather than run here, so the activity is
                // updated later from the posted runnable.
                App.post(new DispatchRunnable(task, 12));
                break;
            }
            default: {
                helper.SeekHolder holder = (helper.SeekHolder) target;
                // The progress view is hidden on success and shown on failure.
                holder.binding.progress.setVisibility(success ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onPlay(Object selected) {
        // Kind 11 expects a LiveActivity target and a PlayRequest; any other kind expects a
        // TrackDialog target and a TrackInfo.
        switch (kind) {
            case 11: {
                LiveActivity activity = (LiveActivity) target;
                bean.PlayRequest request = (bean.PlayRequest) selected;
                player.Players players = activity.players;
                // With an empty config URL the timeout is a fixed 15000; otherwise the config's
                // own timeout is used.
                int timeout = activity.getConfig().getUrl().isEmpty() ? 15000
                        : activity.getConfig().getTimeout().intValue();
                // A null or empty msg becomes "", so the length test below covers both.
                String msg = TextUtils.isEmpty(request.msg) ? "" : request.msg;
                // Branch order matters: a message wins over everything; then parse == 1 starts a
                // freshly built track; then a URL equal to the current one only cancels notice 0;
                // only otherwise is the source swapped on the running player.
                if (msg.length() > 0) {
                    notice.Notify.show(msg);
                } else if (request.getParse().intValue() == 1) {
                    bean.TrackInfo track = new bean.TrackInfo();
                    track.setName(request.getName());
                    bean.SourceUrl sourceUrl = new bean.SourceUrl();
                    sourceUrl.setUrl(request.getUrl());
                    track.setSource(sourceUrl);
                    track.setHeader(util.Converter.convert(request.getHeader()));
                    players.start(track, false);
                } else if (players.isSame(request.getUrl())) {
                    notice.Notify.cancel(0);
                } else {
                    log.Logger.tag("oOoOoOo0oO0oO0o0").debug(players.key + "," + request.getUrl());
                    // The Ijk and Exo checks are independent ifs, and each player reference is
                    // null-checked before use.
                    if (players.isIjk()) {
                        IjkVideoView ijk = players.ijk;
                        if (ijk != null) {
                            ijk.setMediaSource(ijkmedia.IjkSources.get(request.getHeader(), request.getUrl()));
                        }
                    }
                    if (players.isExo()) {
                        Engine engine = players.engine;
                        if (engine != null) {
                            int key = players.key;
                            media.PlayItem item = player.ItemBuilder.build(request.getHeader(), request.getUrl(),
                                    null, Collections.emptyList(), null, request.getFormat(), key);
                            // verifyThread runs before the engine's list is replaced with the
                            // single built item; the extra arguments are -1, Engine.TIME_UNSET and
                            // true.
                            engine.verifyThread();
                            List list = Collections.singletonList(item);
                            engine.setItems(list, -1, Engine.TIME_UNSET, true);
                        }
                    }
                    // prepare is called in a second check, after setItems, so the new item is
                    // already in place.
                    if (players.isExo()) {
                        Engine engine = players.engine;
                        if (engine != null) {
                            engine.prepare();
                        }
                    }
                    // The timer gets the timeout computed above and runs on every source swap,
                    // whichever player is active.
                    players.startTimer(request.getHeader(), request.getUrl(), timeout);
                }
                break;
            }
            default: {
                ui.TrackDialog trackDialog = (ui.TrackDialog) target;
                bean.TrackInfo track = (bean.TrackInfo) selected;
                // The adapter's selection is updated before onTrackSelected receives the track id.
                trackDialog.adapter.setSelected(track);
                trackDialog.onTrackSelected(track.getId());
                break;
            }
        }
    }

    @Override
    public void invoke(Object callback) {
        // Kind picks both the target type and the PlayerCallback method: 0 target changed, 2
        // error, 3 state; kind 1 and any other value reach the progress branch.
        switch (kind) {
            case 0: {
                controller.PlayerTarget playerTarget = (controller.PlayerTarget) target;
                ((controller.Controller.PlayerCallback) callback).onTargetChanged(playerTarget);
                break;
            }
            case 2: {
                controller.ErrorInfo info = (controller.ErrorInfo) target;
                ((controller.Controller.PlayerCallback) callback).onError(info);
                break;
            }
            case 3: {
                controller.StateInfo info = (controller.StateInfo) target;
                ((controller.Controller.PlayerCallback) callback).onStateChanged(info);
                break;
            }
            default: {
                controller.ProgressInfo info = (controller.ProgressInfo) target;
                ((controller.Controller.PlayerCallback) callback).onProgress(info);
                break;
            }
        }
    }

    @Override
    public void onPlayerEvent(bean.PlayerEvent playerEvent) {
        helper.VideoHolder holder = (helper.VideoHolder) target;
        VideoActivity activity = holder.activity;
        // The event is forwarded unless the activity is locked and the event is silent; the holder
        // is hidden in either case.
        if (!activity.locked || !playerEvent.silent) {
            activity.onPlayerEvent(playerEvent);
        }
        holder.hide();
    }

    /**
     * The listener receives the chosen path first; then the chooser dialog and the bottom sheet
     * are dismissed, each only if present.
     */
    public void onFileChosen(File file) {
        helper.FileHolder holder = (helper.FileHolder) target;
        holder.listener.onSelected(bean.PathInfo.of(file.getAbsolutePath()));
        dismiss.Dismiss chooser = holder.chooser;
        if (chooser != null) {
            chooser.dialog.dismiss();
        }
        BottomSheetDialog sheet = holder.sheet;
        if (sheet != null) {
            sheet.dismiss();
        }
    }

    @Override
    public void onZoomOut() {
        CastActivity activity = (CastActivity) target;
        TextView speed = activity.binding.control.speedView;
        player.Players players = activity.players;
        // Speed drops by 0.25 with a floor of 0.2: 1.0 becomes 0.75, while 0.3 would give 0.05 and
        // is raised to 0.2. The text shown is whatever setSpeed returns.
        speed.setText(players.setSpeed(Math.max(players.getSpeed() - 0.25F, 0.2F)));
    }

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public EventListener create(Call call) {
        // OkHttp's asFactory wraps the target listener, so every call is given that same listener
        // instance.
        return Util.asFactory((EventListener) target).create(call);
    }

    @Override
    public long transformTime(long position) {
        timing.MediaTimeTransform transform = (timing.MediaTimeTransform) target;
        return transform.correctPosition(position);
    }

    @Override
    public int matches(Object item) {
        controller.SourceHolder holder = (controller.SourceHolder) target;
        source.SourceItem sourceItem = (source.SourceItem) item;
        // The result is 1 only when both tests pass; && skips check entirely for items that are
        // not matchable.
        return sourceItem.isMatchable(holder) && sourceItem.check(holder, false) ? 1 : 0;
    }

    @Override
    public void releaseOutputBuffer(androidx.media3.decoder.DecoderOutputBuffer buffer) {
        decoder.QueueHolder holder = (decoder.QueueHolder) target;
        output.OutputBuffer outputBuffer = (decoder.QueueHolder.Buffer) buffer;
        // The buffer is cleared before it goes back to the holder's buffers list for reuse.
        outputBuffer.clear();
        holder.buffers.add(outputBuffer);
    }

    @Override
    public Object run(Context ctx) {
        Script script = (Script) target;
        // The script runs against the context's global scope, and that scope is returned so the
        // caller can read what the script defined.
        org.mozilla.javascript.ScriptableObject global = org.mozilla.javascript.ScriptRuntime.getGlobal(ctx);
        script.exec(ctx, global);
        return global;
    }
}
