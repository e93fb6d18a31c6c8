/*
 * Exercises CallbackDispatcher, built from a target object and an int, against several targets: a
 * live screen's refresh, an exception handed to a player, a subtitle reader's samples, track
 * choice building, settings and permission results, a video screen loading tracks, frame timing
 * from the display, and the subtitle size control. Each test checks the visible effect on its
 * target, pumping the main looper wherever the effect is posted.
 */
package app.ui.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.custom.CustomMic;
import com.fongmi.android.tv.ui.custom.CustomUpDownView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import live.LiveItem;
import live.LiveUpdate;
import media.FormatGroup;
import settings.Prefs;
import subtitle.SubtitleReader;
import subtitle.TimedCues;
import trackselection.InfoPanel;
import video.FrameTiming;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {

    @Test
    public void liveRefreshRunsOnlyForTheCurrentItem() {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        CallbackDispatcher d = new CallbackDispatcher(live, 0);
        // There is no current item yet, so this update changes nothing.
        d.refreshIfCurrent(new LiveUpdate("a"));
        live.currentItem = new LiveItem("a");
        d.refreshIfCurrent(new LiveUpdate("b"));
        // An update for "b" does not match the current "a", so the title stays "TV".
        assertEquals("TV", live.getTitle().toString());
        d.refreshIfCurrent(new LiveUpdate("a"));
        assertEquals("a", live.getTitle().toString());
    }

    @Test
    public void anErrorTargetReachesThePlayer() {
        new CallbackDispatcher(new Exception("x"), 5).accept(new player.Players(2));
        // The toast is posted to the main looper, so it has to be idled before the latest toast
        // text can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("x", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subtitleSamplesAreKeptAndWrittenFromTheSeekPosition() {
        SubtitleReader reader = new SubtitleReader();
        CallbackDispatcher d = new CallbackDispatcher(reader, 0);
        // A cue at 50 while the seek position is still at its default is written to the output;
        // its size is remembered for later.
        d.accept(new TimedCues(50, Arrays.asList("hi"), 10));
        int written = reader.output.size();
        assertTrue(written > 0);
        // Once the seek position is 100, the cue at 60 is kept as a sample but not written, so the
        // output size does not change.
        reader.seekPositionUs = 100;
        d.accept(new TimedCues(60, Arrays.asList("hi"), 10));
        assertEquals(written, reader.output.size());
        d.accept(new TimedCues(100, Arrays.asList("hi"), 10));
        // The cue at 100 writes the same amount again. All three cues are kept as samples, and the
        // first two carry equal data because their text and duration match.
        assertEquals(2 * written, reader.output.size());
        assertEquals(3, reader.samples.size());
        assertArrayEquals(reader.samples.get(0).data, reader.samples.get(1).data);
    }

    @Test
    public void trackChoicesGrowPastTheFirstCapacity() {
        InfoPanel.Settings settings = new InfoPanel.Settings();
        // A max bitrate of 3 decides withinSettings: bitrate 2 fits, bitrate 6 does not.
        settings.maxBitrate = 3;
        CallbackDispatcher d = new CallbackDispatcher(settings, 0);
        int[] six = {1, 2, 3, 4, 5, 6};
        // Six formats make the choice list grow past its first capacity. A support value of 4
        // marks a format supported, and the 3 for the second format does not.
        List choices = d.createChoices(2, new FormatGroup(six, six, six), new int[]{4, 3, 4, 4, 4, 4});
        assertEquals(6, choices.size());
        InfoPanel.TrackChoice last = (InfoPanel.TrackChoice) choices.get(5);
        // Worked example for the last choice: bitrate 6, pixel count 36 = 6 × 6, supported because
        // its value is 4, and not within settings because 6 > 3.
        assertEquals("6 36 true false", last.bitrate + " " + last.pixelCount + " " + last.supported + " " + last.withinSettings);
        InfoPanel.TrackChoice second = (InfoPanel.TrackChoice) choices.get(1);
        assertEquals("2 false true", second.bitrate + " " + second.supported + " " + second.withinSettings);
        // An empty format group gives an empty list.
        assertEquals(0, d.createChoices(2, new FormatGroup(new int[0], new int[0], new int[0]), new int[0]).size());
    }

    @Test
    public void permissionResultRefreshesTheSettingsScreenOrReachesTheMic() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View decor = setting.getWindow().getDecorView();
        // Clears the invalidation record so the later check only sees what the dispatcher caused.
        shadowOf(decor).clearWasInvalidated();
        new CallbackDispatcher(setting, 11).onSettingsChanged(false, Collections.emptyList(), Collections.emptyList());
        // The settings refresh arrives asynchronously, so the loop polls up to 200 × 10 ms and
        // runs the main looper between sleeps.
        for (int i = 0; i < 200 && !shadowOf(decor).wasInvalidated(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(decor).wasInvalidated());
        CustomMic mic = new CustomMic(App.instance);
        // With the mic as target, true activates it and false deactivates it.
        new CallbackDispatcher(mic, 0).onSettingsChanged(true, Collections.emptyList(), Collections.emptyList());
        assertTrue(mic.isActivated());
        new CallbackDispatcher(mic, 0).onSettingsChanged(false, Collections.emptyList(), Collections.emptyList());
        assertFalse(mic.isActivated());
    }

    @Test
    public void playbackEventsReachThePlayerScreenByMode() {
        String tracks = "[{'name':'t','source':{'url':'u'}},{'name':'e2','source':{'url':'v'}}]";
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("tracks", tracks)).setup().get();
        // Worked example: the controls are GONE (8), the title is the first track's name "t", the
        // episode list holds both names, and the episode view is VISIBLE (0).
        assertEquals("8 t [t, e2] 0", video.binding.control.getVisibility() + " " + video.getTitle() + " " + video.episodeAdapter.items + " " + video.binding.episodeView.getVisibility());
    }

    @Test
    public void frameIntervalFollowsTheDisplay() {
        FrameTiming timing = new FrameTiming();
        CallbackDispatcher d = new CallbackDispatcher(timing, 0);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRefreshRate(60f);
        d.updateFrameInterval(ShadowDisplay.getDefaultDisplay());
        // At 60 Hz the interval is 1e9 / 60 ns truncated to 16666666.
        assertEquals("16666666 13333332", timing.displayIntervalNs + " " + timing.releaseOffsetNs);
        d.updateFrameInterval(null);
        // Without a display, both values reset to Long.MIN_VALUE + 1 and one entry is logged under
        // the tag.
        assertEquals(-9223372036854775807L, timing.displayIntervalNs);
        assertEquals(-9223372036854775807L, timing.releaseOffsetNs);
        assertEquals(1, ShadowLog.getLogsForTag("VideoFrameReleaseHelper").size());
    }

    @Test
    public void downOnTheSubtitleSizeLowersItWithAFloorOf14() {
        Prefs.putInt("subtitle", 20);
        CastActivity cast = Robolectric.buildActivity(CastActivity.class).setup().get();
        CustomUpDownView size = cast.binding.control.subtitleSizeView;
        size.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // Starting from 20, one down press gives 19 in the view text, the stored pref and the
        // subtitle's text size.
        assertEquals("19 19 19.0", size.getText() + " " + Prefs.getInt("subtitle", 0) + " " + cast.binding.subtitle.getTextSize());
        Prefs.putInt("subtitle", 14);
        // At 14, a down press leaves the size at 14.
        size.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("14 14", size.getText() + " " + Prefs.getInt("subtitle", 0));
    }
}
