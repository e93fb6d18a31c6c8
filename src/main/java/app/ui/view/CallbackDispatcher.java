/*
 * Routes many unrelated callbacks through one class: each instance pairs a target with an integer
 * mode, and each interface method casts target to the type its callback needs. accept,
 * onSettingsChanged and invoke branch on mode, and the other methods ignore it. Both fields are
 * fixed at construction, so an instance only works through callbacks whose cast matches its
 * target; any other call throws ClassCastException.
 */
package app.ui.view;

import android.view.Display;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.fongmi.android.tv.ui.custom.CustomMic;
import com.fongmi.android.tv.ui.custom.CustomUpDownView;


import collect.FixedCollection;
import collect.FixedList;
import engine.EngineHooks;
import events.OptionListener;
import listeners.ClickAction;
import live.LiveItem;
import live.LiveUpdate;
import media.FormatGroup;
import media.PlaybackState;
import media.PlaybackUpdate;
import media.PlayerApi;
import permission.PermissionCallback;
import results.Outcome;
import app.dispatch.Engine;
import app.player.util.PlayerUtilKt;
import setup.SettingTask;
import subtitle.SubtitleReader;
import subtitle.TimedCues;
import tasks.SharedRunnable;
import util.ListenerList;
import toolkit.Logger;
import toolkit.ValueConsumer;
import trackselection.InfoPanel;
import video.FrameTiming;

import java.util.Arrays;
import java.util.List;

public final class CallbackDispatcher implements ListenerList.Event,
        EngineHooks.Callback,
        ValueConsumer,
        InfoPanel.Choice.Factory,
        FrameTiming.DisplayWatcher.Listener,
        CustomUpDownView.Callback,
        PermissionCallback,
        OptionListener,
        ClickAction {

    /**
     * Branch selector: 5 picks the failure branch of accept, 11 the settings branch of
     * onSettingsChanged, and 1 and 2 the state and update branches of invoke; any other value
     * takes each method's default branch.
     */
    public final int mode;
    public final Object target;


    public CallbackDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    /**
     * Refreshes only when the activity has a current item whose key equals the update's target
     * key; with no current item the update is dropped.
     */
    @Override
    public void refreshIfCurrent(Object option) {
        LiveUpdate update = (LiveUpdate) option;
        final LiveActivity liveActivity = (LiveActivity) target;
        LiveItem current = liveActivity.currentItem;
        if (current != null && current.getKey().equals(update.getTargetKey())) {
            liveActivity.refreshCurrent();
        }
    }

    /**
     * Mode 5 hands the stored Throwable, cast to Exception, to the failure listener passed in;
     * every other mode treats the argument as cues for the stored subtitle reader.
     */
    @Override
    public void accept(Object exception) {
        switch (mode) {
            case 5: {
                Throwable throwable = (Throwable) target;
                ((Outcome.FailureListener) exception).onFailure((Exception) throwable);
                return;
            }
            default: {
                SubtitleReader reader = (SubtitleReader) target;
                TimedCues cues = (TimedCues) exception;

                SubtitleReader.Sample sample = new SubtitleReader.Sample(
                        cues.timeUs,
                        reader.encoder.encode(
                                cues.cues,
                                cues.durationUs));
                // Stored before the seek check, so samples also keeps cues that are never written.
                // Example: with a seek position of 1,000,000 µs, a cue at 900,000 is stored but
                // not written, and one at 1,000,000 is both stored and written.
                reader.samples.add(sample);
                long seekPositionUs = reader.seekPositionUs;
                // An unset seek position lets every sample through.
                if (seekPositionUs == Engine.TIME_UNSET || cues.timeUs >= seekPositionUs) {
                    reader.writeSample(sample);
                }
                return;
            }

        }
    }

    /**
     * Builds one TrackChoice per format in the group, pairing index i with c[i], so c needs at
     * least option.length entries. The array starts with four slots, and an empty group yields an
     * empty list.
     */
    @Override
    public List createChoices(int trackType, FormatGroup option, int[] c) {
        final InfoPanel.Settings settings;
        settings = (InfoPanel.Settings) target;
        Object[] items = new Object[4];
        int index = 0;
        int size = 0;
        while (index < option.length) {
            InfoPanel.TrackChoice choice = new InfoPanel.TrackChoice(trackType, option, index, settings, c[index]);
            int newSize = size + 1;
            // Grow the backing array when it is full.
            if (items.length < newSize) {
                items = Arrays.copyOf(items, FixedCollection.Builder.grownCapacity(items.length, newSize));
            }
            items[size] = choice;
            index++;
            size = newSize;
        }
        return FixedList.fromArray(items, size);
    }

    /**
     * Both list arguments are unused. Mode 11 queues a SettingTask for the settings activity
     * through App.execute, and every other mode reports isOpen as the microphone permission
     * result.
     */
    @Override
    public void onSettingsChanged(boolean isOpen, List operationEntries, List operations) {
        switch (mode) {
            case 11: {
                final SettingActivity activity = (SettingActivity) target;
                final SettingTask postSettingViewTask = new SettingTask(activity);
                App.execute(new SharedRunnable(postSettingViewTask, 4));
                return;
            }
            default: {
                if (isOpen) CustomMic.onPermissionResult((CustomMic) target, true);
                else CustomMic.onPermissionResult((CustomMic) target, false);
                return;
            }
        }
    }

    /**
     * Delivers the stored target to the receiver, which must be a PlayerApi.Listener: a playback
     * state for mode 1, a playback update for mode 2, and a list for any other mode.
     */
    @Override
    public void invoke(Object receiver) {
        switch (mode) {
            case 1: {
                final PlaybackState state = (PlaybackState) target;
                final PlayerApi.Listener listener = (PlayerApi.Listener) receiver;
                listener.onPlaybackStateChanged(state);
                return;
            }
            case 2: {
                final PlaybackUpdate update = (PlaybackUpdate) target;
                final PlayerApi.Listener listener = (PlayerApi.Listener) receiver;
                listener.onPlaybackUpdate(update);
                return;
            }
            default: {
                final List items = (List) target;
                final PlayerApi.Listener listener = (PlayerApi.Listener) receiver;
                listener.onListChanged(items);
                return;
            }

        }
    }

    /**
     * Example at 60 Hz: 1e9 / 60 truncates to 16,666,666 ns, and the offset is 16,666,666 × 80 /
     * 100 = 13,333,333 ns; multiplying before the integer division avoids dropping precision.
     * Without a display, both values become TIME_UNSET.
     */
    public void updateFrameInterval(Display display) {
        FrameTiming frameTiming = (FrameTiming) target;

        if (display != null) {
            frameTiming.displayIntervalNs =
                    (long) (1e9 / display.getRefreshRate());
            // The release offset is 80% of the display refresh interval.
            frameTiming.releaseOffsetNs =
                    (frameTiming.displayIntervalNs * 80) / 100;
        } else {
            frameTiming.displayIntervalNs = Engine.TIME_UNSET;
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            frameTiming.releaseOffsetNs = Engine.TIME_UNSET;
        }
    }

    /**
     * Lowers the subtitle size by one with a floor of 14, then shows, stores and applies the new
     * value. Example: 20 becomes 19, 14 stays 14, and a stored 10 becomes 14.
     */
    @Override
    public void refreshSpanCount() {
        final CastActivity castActivity = (CastActivity) target;
        final int subtitleSize = Math.max(PlayerUtilKt.getSubtitleSize() - 1, 14);
        castActivity.binding.control.subtitleSizeView.setText(String.valueOf(subtitleSize));
        PlayerUtilKt.setSubtitleSize(subtitleSize);
        castActivity.applySubtitleSize(subtitleSize);
    }
}
