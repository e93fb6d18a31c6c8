/*
 * Uses ActionDispatcher, built from a target object and an integer id, as an adapter for many
 * callback interfaces. These include load-finished and play callbacks, player state and event
 * callbacks, an OkHttp EventListener factory, a media time transform, Rhino script actions, source
 * matching and decoder buffer release. Most tests build a real activity with Robolectric, drive
 * the dispatcher, and then read the views, toasts or player state. The static helpers advance the
 * main looper, parse single-quoted JSON with the app's Gson, and poll a progress layout until
 * loading ends.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baitang.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.*;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.*;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bean.*;
import controller.*;
import decoder.QueueHolder;
import helper.*;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import player.Players;
import settings.Prefs;
import source.SourceItem;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {

    /**
     * JUnit creates a fresh test instance for each method, so every test starts with an empty log.
     */
    private final List<Object> log = new ArrayList<>();

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due; 0 just
     * drains what is already pending.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Goes through the app's Gson, whose fromJson accepts the single-quoted JSON written in these
     * tests.
     */
    private static <T> T json(String json, Class<T> type) {
        return App.instance.gson.fromJson(json, type);
    }

    /**
     * Polls at most 300 times, 10 ms apart (about 3 s), while the spinner is visible, idling the
     * looper each round so results posted from background work get applied. It returns the
     * visibility codes of the loading and error views, so "8 8" means both are GONE and "8 0"
     * means the error view is showing.
     */
    private static String loaded(ProgressLayout layout) throws InterruptedException {
        for (int i = 0; i < 300 && layout.loading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle(0);
        }
        return layout.loading.getVisibility() + " " + layout.error.getVisibility();
    }

    @Test
    public void loadFinished() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("8 8", loaded(home.getBinding().content.progress)); // the content
        App.database().db.close(); // the reload's read fails
        // Clicking the title reloads the content, and with the database closed the reload ends on
        // the error view.
        home.getBinding().title.performClick();
        assertEquals("8 0", loaded(home.getBinding().content.progress));
        SeekHolder seek = new SeekHolder(new View(App.instance));
        // A successful load hides the seek holder's progress view, and a failed one shows it
        // again.
        new ActionDispatcher(seek, 0).onLoadFinished(true, null, null);
        assertEquals(View.GONE, seek.binding.progress.getVisibility());
        new ActionDispatcher(seek, 0).onLoadFinished(false, null, null);
        assertEquals(View.VISIBLE, seek.binding.progress.getVisibility());
    }

    private static Players play(LiveActivity live, String request) {
        // Id 11 routes the parsed request to the live activity's onPlay, and the helper returns
        // that activity's players for inspection.
        new ActionDispatcher(live, 11).onPlay(json(request, PlayRequest.class));
        return live.players;
    }

    /**
     * The player preference is written before the activity is built, so it applies from setup.
     * Each url rewrites the same "url" and "timeout" extras, so only the last one counts, and a
     * call with no urls passes no timeout at all.
     */
    private static LiveActivity live(int player, String... url) {
        Prefs.putInt("player_live", player);
        Intent intent = new Intent(App.instance, LiveActivity.class);
        for (String u : url) intent.putExtra("url", u).putExtra("timeout", 8000);
        return Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
    }

    private static String toast(long ms) {
        idle(ms);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void livePlay() {
        // Walkthrough: a request carrying only "msg" shows that text as a toast and opens nothing.
        // A parse-1 request adds an item. A later parse-0 request for the same url cancels the
        // toast and keeps the existing item, which still has a null format, index plus position 0
        // and panel state 3. On a fresh activity, the parse-0 request keeps format hls and the
        // players' key. With no timeout extra, "Timed out: u" appears at 15000 ms, not at 14999,
        // and the url is reopened with the same header. The ijk player (preference 1) gets the url
        // and headers and is attached, and an 8000 timeout extra moves the timeout to 8000 ms.
        String request = "{'parse':0,'url':'u','format':'hls','header':{'a':'b'}}";
        LiveActivity live = live(2);
        Players p = play(live, "{'msg':'bad'}");
        assertEquals("bad", toast(0));
        assertTrue(p.url == null && p.engine.items.isEmpty());
        play(live, "{'parse':1,'name':'n','url':'u','header':{'a':'b'}}");
        media.PlayItem item = p.engine.items.get(0);
        play(live, request);
        idle(0);
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled() && p.engine.items.get(0) == item);
        assertEquals("[1, u, null, {a=b}, 0, 3]", List.of(p.engine.items.size(), item.url, "" + item.format, item.header, p.engine.index + p.engine.positionMs, p.engine.panel.state).toString());
        p = play(live(2), request);
        item = p.engine.items.get(0);
        assertEquals("[u, hls, true, {a=b}, 3]", List.of(item.url, item.format, item.key == p.key, item.header, p.engine.panel.state).toString());
        assertNotEquals("Timed out: u", toast(14999));
        assertEquals("Timed out: u", toast(1));
        assertTrue(p.engine.items.get(0) != item && p.engine.items.get(0).header.equals(item.header)); // opened again
        p = play(live(1), request);
        assertEquals("u {a=b} true", p.ijk.source.url + " " + p.ijk.source.headers + " " + p.ijk.isAttachedToWindow());
        play(live(0, "x"), "{'parse':0,'url':'w'}");
        assertNotEquals("Timed out: w", toast(7999));
        assertEquals("Timed out: w", toast(1));
    }

    @Test
    public void trackChosen() {
        // Two tracks arrive as an intent extra and the first one's url "x" plays. Clicking the
        // track button opens a TrackDialog, and choosing its second row switches the item to "y"
        // with that track's header and moves the selected state from row 0 to row 1.
        String tracks = "[{'id':3,'name':'a','source':{'url':'x'}},{'id':7,'name':'b','source':{'url':'y'},'header':{'h':'v'}}]";
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("tracks", tracks)).setup().get();
        assertEquals("x", video.players.engine.items.get(0).url);
        video.findViewById(com.baitang.R.id.track).performClick();
        ViewGroup rows = ((ui.TrackDialog) ShadowDialog.getLatestDialog()).adapter.view;
        rows.getChildAt(1).performClick();
        media.PlayItem item = video.players.engine.items.get(0);
        assertEquals("y {h=v} false true", item.url + " " + item.header + " " + rows.getChildAt(0).isSelected() + " " + rows.getChildAt(1).isSelected());
    }

    @Test
    public void playerCallbacks() {
        // Ids 0, 2, 3 and 7 route their payloads to the cast activity as title, error toast, state
        // 3 shown as "Ready", and progress 30 of a 90 maximum.
        CastActivity cast = Robolectric.buildActivity(CastActivity.class).setup().get();
        new ActionDispatcher(new PlayerTarget("film"), 0).invoke(cast);
        new ActionDispatcher(new ErrorInfo("bad"), 2).invoke(cast);
        new ActionDispatcher(new StateInfo(3), 3).invoke(cast);
        new ActionDispatcher(new ProgressInfo(30, 90), 7).invoke(cast);
        android.widget.SeekBar bar = cast.binding.control.seekView.bar;
        assertEquals("film bad Ready 30/90", cast.getTitle() + " " + toast(0) + " " + cast.binding.control.text2.getText() + " " + bar.getProgress() + "/" + bar.getMax());
    }

    @Test
    public void playerEvent() {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        View view = new View(App.instance);
        // All four combinations of locked and silent are tried. The passed view is hidden every
        // time, but the controls stay hidden (8) only in the last case, where the player is both
        // locked and silent.
        for (boolean locked : new boolean[]{false, true}) for (boolean silent : new boolean[]{false, true}) {
            activity.locked = locked;
            activity.binding.control.setVisibility(View.GONE);
            PlayerEvent event = new PlayerEvent();
            event.silent = silent;
            view.setVisibility(View.VISIBLE);
            new ActionDispatcher(new VideoHolder(activity, view), 0).onPlayerEvent(event);
            assertEquals(View.GONE, view.getVisibility());
            log.add(activity.binding.control.getVisibility()); // the event brings the controls up
        }
        assertEquals("[0, 0, 0, 8]", log.toString());
    }

    @Test
    public void fileChosenRestoresTheSettings() throws Exception {
        // A settings file named "a" with a proxy value is placed in the app root before the
        // activity starts, so the restore chooser lists it.
        File folder = util.FileUtil.getRoot();
        folder.mkdirs();
        Files.write(new File(folder, "a").toPath(), "{\"proxy\":\"p\"}".getBytes());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.restore).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        View content = chooser.findViewById(android.R.id.content);
        // Goes down three first-children from the dialog content to reach the first listed file.
        for (int i = 0; i < 3; i++) content = ((ViewGroup) content).getChildAt(0);
        content.performClick();
        assertFalse(chooser.isShowing());
        assertEquals("p", ((TextView) setting.findViewById(R.id.proxy)).getText().toString());
    }

    @Test
    public void speedDown() {
        CastActivity cast = Robolectric.buildActivity(CastActivity.class).setup().get();
        assertEquals("1.00", cast.binding.control.speedView.getText().toString());
        // Each pair is a starting speed and the label after one DPAD_DOWN press: 1 steps to 0.75,
        // 0.5 to 0.25, and 0.25 only to 0.20, which is where the speed ends.
        for (String speeds : new String[]{"1 0.75", "0.5 0.25", "0.25 0.20"}) {
            cast.players.setSpeed(Float.parseFloat(speeds.split(" ")[0]));
            cast.binding.control.speedView.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, null);
            assertEquals(speeds.split(" ")[1], cast.binding.control.speedView.getText().toString());
        }
        assertEquals(0.2f, cast.players.getSpeed(), 0);
    }

    @Test
    public void libraryHooks() throws Exception {
        EventListener listener = new EventListener() {
            public void canceled(Call call) { log.add("canceled"); }
        };
        // As an OkHttp EventListener.Factory, the dispatcher returns the wrapped listener for each
        // call, so cancelling the call reaches its canceled hook.
        ActionDispatcher dispatcher = new ActionDispatcher(listener, 0);
        Call call = new OkHttpClient.Builder().eventListenerFactory(dispatcher).build().newCall(new okhttp3.Request.Builder().url("http://localhost/").build());
        call.cancel();
        assertTrue(dispatcher.create(call) == listener && log.contains("canceled"));
        // Wrapping MediaTimeTransform(100) adds that offset: 5 becomes 105.
        assertEquals(105, new ActionDispatcher(new timing.MediaTimeTransform(100), 0).transformTime(5));
        // Rhino needs a Context entered on this thread; the finally block always exits it. The
        // dispatcher acts as a ContextAction, both when run directly and when passed to
        // ContextFactory.call, and each time runs the script and returns a global scope where x is
        // 42.
        Context cx = Context.enter();
        try {
            Script script = cx.compileString("var x=6*7;", "t", 1, null);
            Scriptable global = (Scriptable) new ActionDispatcher(script, 0).run(cx);
            assertEquals(42, ((Number) global.get("x", global)).intValue());
            global = (Scriptable) ContextFactory.getGlobal().call(new ActionDispatcher(script, 0));
            assertEquals(42, ((Number) global.get("x", global)).intValue());
        } finally {
            Context.exit();
        }
    }

    @Test
    public void matchAndRelease() {
        SourceHolder holder = new SourceHolder("a");
        // matches returns 1 only for the case-insensitive match "A" against "a", and 0 for the
        // empty key and for "b".
        for (String key : new String[]{"", "A", "b"}) {
            log.add(new ActionDispatcher(holder, 0).matches(new SourceItem(key)));
        }
        assertEquals("[0, 1, 0]", log.toString());
        QueueHolder queue = new QueueHolder();
        QueueHolder.Buffer buffer = new QueueHolder.Buffer();
        // The buffer is written to first, so its position is 1 before release. Releasing rewinds
        // it to position 0 and puts it back into the queue's pool exactly once.
        buffer.data = ByteBuffer.allocate(4).put((byte) 1);
        new ActionDispatcher(queue, 0).releaseOutputBuffer(buffer);
        assertTrue(buffer.data.position() == 0 && queue.buffers.contains(buffer) && queue.buffers.size() == 1);
    }
}
