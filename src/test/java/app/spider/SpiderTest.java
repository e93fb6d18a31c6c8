/*
 * Checks the spider support code under Robolectric: MultiRunnable choosing an action from an
 * integer kind and its target, a reflective JavaScript function, the call, map and parse tasks
 * that turn Java values into QuickJS values, and the context's module loader. A Spider keyed "k"
 * is built for each test, and its context backs the task and loader tests. The log list records
 * what runnables do, so it can be compared after run() returns.
 */
package app.spider;

import static org.junit.Assert.*;

import android.os.Process;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.fongmi.android.tv.App;
import com.fongmi.quickjs.crawler.Spider;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.whl.quickjs.wrapper.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.chromium.net.AndroidTelephonyManagerBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.SelectionHolder;

@RunWith(RobolectricTestRunner.class)
public class SpiderTest {

    private final Spider spider = new Spider("k");
    private final List<Object> log = new ArrayList<>();

    @Test
    public void teardownStopsExecutorAndContext() {
        // Kind 0 tears the spider down: its executor is shut down and its context can no longer
        // parse.
        new MultiRunnable(spider, 0).run();
        assertTrue(spider.executor.isShutdown());
        assertThrows(NullPointerException.class, () -> spider.context.parse("1")); // the context is destroyed
    }

    @Test
    public void otherKindsActOnTheirTargets() {
        CarouselLayoutManager manager = new CarouselLayoutManager();
        new MultiRunnable(manager, 1).run();
        assertEquals(1, manager.refreshes);
        Spinner list = new Spinner(App.instance);
        list.setAdapter(new ArrayAdapter<>(App.instance, android.R.layout.simple_list_item_1, List.of("a", "b", "c", "d")));
        new MultiRunnable(new SelectionHolder(list, 3), 3).run();
        assertEquals(3, list.getSelectedItemPosition());
        // The logged priority must equal THREAD_PRIORITY_BACKGROUND, so kind 4 runs the runnable
        // at that priority before run() returns.
        new MultiRunnable((Runnable) () -> log.add(Process.getThreadPriority(Process.myTid())), 4).run();
        assertEquals(List.of(Process.THREAD_PRIORITY_BACKGROUND), log);
        AndroidTelephonyManagerBridge bridge = new AndroidTelephonyManagerBridge();
        new MultiRunnable(bridge, 2).run();
        assertTrue(bridge.listening);
    }

    @Test
    public void reflectiveFunctionGivesResultOrNull() throws Exception {
        JSCallFunction concat = new ReflectiveJsFunction(String.class.getMethod("concat", String.class), "a");
        assertEquals("ab", concat.call("b"));
        // Missing or null arguments give null rather than an exception, while "a".concat("b")
        // gives "ab".
        assertNull(concat.call());
        assertNull(concat.call((Object) null));
    }

    @Test
    public void callTaskBuildsInitObjectOrPathArray() {
        // Kind 0 puts the text as ext inside an object with stype 3 and skey "k"; text that is not
        // valid JSON stays a string, and valid JSON becomes a nested object.
        assertEquals("{\"stype\":3,\"skey\":\"k\",\"ext\":\"{a:1}\"}", new SpiderCallTask(spider, "{a:1}", 0).call().toString());
        assertEquals("{\"stype\":3,\"skey\":\"k\",\"ext\":{\"a\":1}}", new SpiderCallTask(spider, "{\"a\":1}", 0).call().toString());
        // Kind 1 splits on "/": "/a/b/" gives an empty first element but no trailing empty one.
        assertEquals("[\"\",\"a\",\"b\"]", new SpiderCallTask(spider, "/a/b/", 1).call().toString());
    }

    @Test
    public void mapTaskGivesJsObject() {
        assertEquals("{\"pg\":\"2\"}", new SpiderMapTask(spider, new HashMap<>(Map.of("pg", "2"))).call().toString());
    }

    @Test
    public void parseTaskGivesArraysAndObjects() {
        assertEquals("[\"x\",\"y\"]", new SpiderParseTask(spider, List.of("x", "y"), 0).call().toString());
        // Kind 1 parses JSON text into a JS array or object, while kind 0 above turned a Java list
        // into a JS array.
        Object array = new SpiderParseTask(spider, "[1,2]", 1).call();
        assertTrue(array instanceof JSArray);
        assertEquals("{\"k\":[1]}", new SpiderParseTask(spider, "{\"k\":[1]}", 1).call().toString());
    }

    @Test
    public void moduleLoaderNormalizesDecodesAndCompiles() throws Exception {
        QuickJSContext.BytecodeModuleLoader loader = spider.context.moduleLoader;
        // Relative names resolve against the importing module's URL, so "./" stays in /a/ and
        // "../" climbs to the host root.
        assertEquals("http://h/a/c.js", loader.moduleNormalizeName("http://h/a/b.js", "./c.js"));
        assertEquals("http://h/c.js", loader.moduleNormalizeName("http://h/a/b.js", "../c.js"));
        File file = File.createTempFile("module", ".js");
        String name = file.toURI().toString();
        // A file with this content yields the bytes 1, 2 and 3, while plain source below is
        // compiled, so the loader chooses between the two by the file's content.
        Files.writeString(file.toPath(), "//bbAQID");
        assertArrayEquals(new byte[]{1, 2, 3}, loader.getModuleBytecode(name));
        Files.writeString(file.toPath(), "var x = 1;");
        // The compiled output is checked only by its first four bytes.
        assertEquals(0xCAFEBABE, java.nio.ByteBuffer.wrap(loader.getModuleBytecode(name)).getInt());
    }
}
