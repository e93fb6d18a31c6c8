package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.*;
import com.google.android.material.bottomsheet.oOo0oOo0Oo0oO0Oo_2;

import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.*;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bean.*;
import controller.*;
import decoder.QueueHolder;
import helper.*;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import player.Players;
import source.SourceItem;
import tv.danmaku.ijk.media.player.ui.IjkVideoView;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {

    private final List<Object> log = new ArrayList<>();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static <T> T json(String json, Class<T> type) {
        return App.instance.gson.fromJson(json, type);
    }

    @Test
    public void loadFinished() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new ActionDispatcher(home, 10).onLoadFinished(true, null, null);
        idle(0);
        assertEquals(0, home.getBinding().content.progress.state);
        new ActionDispatcher(home, 10).onLoadFinished(false, null, null);
        idle(0);
        assertEquals(2, home.getBinding().content.progress.state);
        SeekHolder seek = new SeekHolder(new View(App.instance));
        new ActionDispatcher(seek, 0).onLoadFinished(true, null, null);
        assertEquals(View.GONE, seek.binding.progress.getVisibility());
        new ActionDispatcher(seek, 0).onLoadFinished(false, null, null);
        assertEquals(View.VISIBLE, seek.binding.progress.getVisibility());
    }

    private static Players play(Players players, String request, String config) {
        LiveActivity live = new LiveActivity() {
            public LiveConfig getConfig() { return json(config, LiveConfig.class); }
        };
        live.players = players;
        new ActionDispatcher(live, 11).onPlay(json(request, PlayRequest.class));
        return players;
    }

    private static String toast(long ms) {
        idle(ms);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void livePlay() {
        String request = "{'parse':0,'url':'u','format':'hls','header':{'a':'b'}}";
        Players p = play(new Players(2), "{'msg':'bad'}", "{}");
        assertEquals("bad", toast(0));
        assertTrue(p.url == null && p.engine.items.isEmpty());
        p = play(new Players(2), "{'parse':1,'name':'n','url':'u','header':{'a':'b'}}", "{}");
        assertEquals("{\"id\":0,\"name\":\"n\",\"source\":{\"url\":\"u\"},\"header\":{\"a\":\"b\"}}", App.instance.gson.toJson(p.track));
        play(p, request, "{}");
        idle(0);
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled() && p.engine.items.isEmpty());
        p = play(new Players(2), request, "{}");
        media.PlayItem item = p.engine.items.get(0);
        assertEquals("[1, u, hls, 0, {a=b}, true]", List.of(p.engine.items.size(), item.url, item.format, item.key, item.header, p.engine.prepared).toString());
        assertNotEquals("Timed out: u", toast(14999));
        assertEquals("Timed out: u", toast(1));
        p = new Players(1);
        p.ijk = new IjkVideoView(App.instance);
        play(p, request, "{}");
        assertEquals("u {a=b}", p.ijk.source.url + " " + p.ijk.source.headers);
        play(new Players(0), "{'parse':0,'url':'w'}", "{'url':'x','timeout':8000}");
        assertNotEquals("Timed out: w", toast(7999));
        assertEquals("Timed out: w", toast(1));
    }

    @Test
    public void trackChosen() {
        TrackInfo track = json("{'id':7}", TrackInfo.class);
        ui.TrackDialog dialog = new ui.TrackDialog() {
            public void onTrackSelected(int id) { log.add(adapter.selected); super.onTrackSelected(id); }
        };
        new ActionDispatcher(dialog, 0).onPlay(track);
        assertEquals(List.of(track, 7), List.of(log.get(0), dialog.trackId));
    }

    @Test
    public void playerCallbacks() {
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
        VideoActivity activity = new VideoActivity() {
            public void onPlayerEvent(PlayerEvent event) { log.add(locked + " " + event.silent); }
        };
        View view = new View(App.instance);
        for (boolean locked : new boolean[]{false, true}) for (boolean silent : new boolean[]{false, true}) {
            activity.locked = locked;
            PlayerEvent event = new PlayerEvent();
            event.silent = silent;
            view.setVisibility(View.VISIBLE);
            new ActionDispatcher(new VideoHolder(activity, view), 0).onPlayerEvent(event);
            assertEquals(View.GONE, view.getVisibility());
        }
        assertEquals("[false false, false true, true false]", log.toString());
    }

    @Test
    public void fileChosen() {
        FileHolder holder = new FileHolder(path -> log.add(path.path));
        ActionDispatcher dispatcher = new ActionDispatcher(holder, 0);
        dispatcher.onFileChosen(new File("/a/b"));
        holder.chooser = new dismiss.Dismiss(new Dialog(App.instance) {
            public void dismiss() { log.add("chooser"); }
        });
        holder.sheet = new oOo0oOo0Oo0oO0Oo_2(App.instance) {
            public void dismiss() { log.add("sheet"); }
        };
        dispatcher.onFileChosen(new File("c"));
        assertEquals("[/a/b, " + new File("c").getAbsolutePath() + ", chooser, sheet]", log.toString());
    }

    @Test
    public void speedDown() {
        CastActivity cast = Robolectric.buildActivity(CastActivity.class).setup().get();
        for (String speeds : new String[]{"1 0.75", "0.5 0.25", "0.25 0.20"}) {
            cast.players.setSpeed(Float.parseFloat(speeds.split(" ")[0]));
            cast.binding.control.upDownView1.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, null);
            assertEquals(speeds.split(" ")[1], cast.binding.control.upDownView1.getText().toString());
        }
        assertEquals(0.2f, cast.players.getSpeed(), 0);
    }

    @Test
    public void libraryHooks() throws Exception {
        EventListener listener = new EventListener() {
            public void canceled(Call call) { log.add("canceled"); }
        };
        ActionDispatcher dispatcher = new ActionDispatcher(listener, 0);
        Call call = new OkHttpClient.Builder().eventListenerFactory(dispatcher).build().newCall(new okhttp3.Request.Builder().url("http://localhost/").build());
        call.cancel();
        assertTrue(dispatcher.create(call) == listener && log.contains("canceled"));
        assertEquals(105, new ActionDispatcher(new timing.MediaTimeTransform(100), 0).transformTime(5));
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
        for (String key : new String[]{"", "A", "b"}) {
            SourceItem item = new SourceItem(key) {
                public boolean check(SourceHolder h, boolean strict) { log.add(key); return super.check(h, strict); }
            };
            log.add(new ActionDispatcher(holder, 0).matches(item));
        }
        assertEquals("[0, A, 1, b, 0]", log.toString());
        QueueHolder queue = new QueueHolder();
        QueueHolder.Buffer buffer = new QueueHolder.Buffer();
        buffer.data = ByteBuffer.allocate(4).put((byte) 1);
        new ActionDispatcher(queue, 0).releaseOutputBuffer(buffer);
        assertTrue(buffer.data.position() == 0 && queue.buffers.contains(buffer) && queue.buffers.size() == 1);
    }
}
