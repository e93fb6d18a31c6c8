/*
 * Covers the helpers in PlayerUtilKt: preference getters and setters with their defaults and
 * bounds, URL and header normalising, collection and array helpers, media timing math, Rhino
 * script calls, argument checks and result wrapping, text and bit utilities, and view and
 * animation helpers. Each test calls the static functions directly under Robolectric and compares
 * results against traced values. msg captures the message of an expected exception.
 */
package app.player.util;

import static app.player.util.PlayerUtilKt.*;
import static org.junit.Assert.*;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.media3.common.util.ParsableByteArray;
import androidx.savedstate.SavedStateRegistryOwner;

import com.baitang.R;
import com.fongmi.android.tv.App;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.EvaluatorException;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.*;

import kotlinx.coroutines.CompletedExceptionally;
import server.Server;
import settings.Prefs;

@RunWith(RobolectricTestRunner.class)
public class PlayerUtilTest {

    private static String msg(Class<? extends Throwable> type, ThrowingRunnable run) {
        return assertThrows(type, run).getMessage();
    }

    @Test
    public void settings() {
        // Defaults come first, before any preference is written. After that, a danmu size of 5
        // reads back as 2.0 and a subtitle size of 60 as 48, while -3 for config_cache passes
        // through unchanged. The live player falls back to the "player" preference, so it changes
        // from 2 to 1. Setting a subtitle size of 5 reads back as 14.
        assertEquals(1, getExoBuffer());
        assertEquals(2, getLivePlayer());
        assertEquals(1.0f, getDanmuSize(), 0);
        assertEquals(16, getSubtitleSize());
        assertTrue(isRemoveAd());
        assertFalse(isDanmu());
        assertEquals("", getUa());
        assertEquals("d", getHomeButtons("d"));
        assertEquals(0, getLayoutMode() + getSelectedIndex() + getCurrentIndex());
        Prefs.getPrefs().edit().putFloat("danmu_size", 5f).putInt("subtitle", 60).putInt("config_cache", -3).putInt("player", 1).apply();
        assertEquals(2.0f, getDanmuSize(), 0);
        assertEquals(48, getSubtitleSize());
        assertEquals(-3, getConfigCache());
        assertEquals(1, getLivePlayer());
        setSubtitleSize(5);
        assertEquals(14, getSubtitleSize());
        setDecodeOption(3, 7);
        assertEquals(7, getDecodeOption(3));
    }

    @Test
    public void urls() {
        String base = Server.Holder.INSTANCE.getAddress("");
        assertEquals(base + "file/TV/a.json", convertUrl("clan://localhost/TV/a.json"));
        assertEquals(base + "proxy?do=js", convertUrl("proxy://do=js"));
        assertEquals(base + "js/a.js", convertUrl("assets://js/a.js"));
        assertEquals(base + "file//sdcard/a", convertUrl("file:///sdcard/a"));
        assertEquals("http://a/b", convertUrl("http://a/b"));
        // getScheme trims the input and lowercases the scheme, and returns "" when there is none.
        // getHost lowercases, parseUri trims and turns "\/" into "/", and only known header names
        // are re-cased.
        assertEquals("http", getScheme(" HTTP://A.b/c"));
        assertEquals("", getScheme("/abc"));
        assertEquals("www.ex.com", getHost(Uri.parse("http://WWW.Ex.COM/a")));
        assertEquals("http://a.com/b", parseUri("  http:\\/\\/a.com\\/b ").toString());
        assertEquals("User-Agent", normalizeHeaderName("user-agent"));
        assertEquals("x-a", normalizeHeaderName("x-a"));
    }

    @Test
    public void collections() {
        // lastOf returns the last element in iteration order and throws on an empty collection.
        // firstOrDefault returns the first element even when it is null. removeIfMatch reports
        // whether anything was removed, and a fixed-size list throws.
        assertEquals(9, (int) lastOf(new TreeSet<>(Arrays.asList(5, 7, 9))));
        assertThrows(NoSuchElementException.class, () -> lastOf(new ArrayList<>()));
        assertNull(firstOrDefault(Arrays.asList(null, "1"), "d"));
        List<Integer> list = new ArrayList<>(Arrays.asList(1, 2, 3, 4));
        assertTrue(removeIfMatch(list, i -> i % 2 == 0));
        assertEquals(Arrays.asList(1, 3), list);
        assertFalse(removeIfMatch(new LinkedList<>(list), i -> i > 5));
        assertThrows(UnsupportedOperationException.class, () -> removeIfMatch(Arrays.asList(1, 2), i -> i == 1));
        // When the target array is larger, collectionToArray fills it in place and writes null
        // just after the last element, leaving the rest alone. When it is too small, a new array
        // of the same component type is returned.
        Object[] into = {"z", "z", "z", "z", "z"};
        assertSame(into, collectionToArray(Arrays.asList(1, 2, 3), into));
        assertArrayEquals(new Object[]{1, 2, 3, null, "z"}, into);
        Object[] grown = collectionToArray(Arrays.asList("a", "b"), new String[1]);
        assertArrayEquals(new String[]{"a", "b"}, grown);
        assertSame(String[].class, grown.getClass());
        assertSame(EMPTY_ARRAY, toObjectArray(new ArrayList<>()));
    }

    @Test
    public void media() {
        // Bytes 10 and 11, read little-endian, give 312. Through samplesToNs, where 48000 samples
        // make 1,000,000,000 ns, that is 312 × 1e9 / 48000 = 6,500,000 ns.
        byte[] header = new byte[19];
        header[10] = 0x38;
        header[11] = 1;
        List<byte[]> data = buildInitializationData(header);
        assertArrayEquals(toLongBytes(6_500_000), data.get(1));
        assertArrayEquals(toLongBytes(80_000_000), data.get(2));
        assertEquals(1_000_000_000L, samplesToNs(48000));
        // The duration comes from the first byte's configuration and frame count. The low code 1
        // doubles 10000 to 20000, code 3 takes its count of 5 from the second byte (50000),
        // configuration 11 gives 60000, and 0xFC gives 20000.
        assertEquals(10000, getPacketDuration((byte) 0, (byte) 0));
        assertEquals(20000, getPacketDuration((byte) 1, (byte) 0));
        assertEquals(50000, getPacketDuration((byte) 3, (byte) 5));
        assertEquals(60000, getPacketDuration((byte) (11 << 3), (byte) 0));
        assertEquals(20000, getPacketDuration((byte) 0xFC, (byte) 0));
        byte[] ts = new byte[188];
        // A 188-byte packet: sync 0x47, PID 0x100 from bytes 1 and 2, an adaptation field of
        // length 7 with the PCR flag 0x10, then PCR bytes 00 00 00 01 80. The base is 1 shifted
        // left once plus the top bit of 0x80, which gives 3. Asking for PID 0x101 returns
        // -9223372036854775807 instead.
        byte[] head = {0x47, 1, 0, 0x30, 7, 0x10, 0, 0, 0, 1, (byte) 0x80};
        System.arraycopy(head, 0, ts, 0, head.length);
        assertEquals(3, readPcrTimestamp(new ParsableByteArray(ts), 0, 0x100));
        assertEquals(-9223372036854775807L, readPcrTimestamp(new ParsableByteArray(ts), 0, 0x101));
        assertEquals("rtp://0.0.0.0:5004", rtpDataSpec(5004).uri.toString());
    }

    @Test
    public void scripts() {
        // Results come back as strings, and a numeric 2 prints as "2.0". Naming a non-function
        // throws ClassCastException, touching java.lang from a script throws EcmaError, and a
        // syntax error at compile time throws EvaluatorException.
        assertEquals("xy", callJsFunction("function f(a,b){return a+b}", "f", "x", "y"));
        assertEquals("2.0", callJsFunction("function f(){return 1+1}", "f"));
        assertThrows(ClassCastException.class, () -> callJsFunction("var f = 1", "f"));
        assertThrows(EcmaError.class, () -> callJsFunction("function f(){return java.lang}", "f"));
        assertThrows(EvaluatorException.class, () -> compileScript("function ("));
        compileScript("var a = 1;");
    }

    @Test
    public void checksAndResults() {
        assertEquals("radix 37 was not in valid range 2..36", msg(IllegalArgumentException.class, () -> checkRadix(37)));
        assertEquals("m", msg(NullPointerException.class, () -> requireNonNullWithMessage(null, "m")));
        assertEquals("toIndex (4) is greater than size (3).", msg(IndexOutOfBoundsException.class, () -> checkToIndex(4, 3)));
        assertEquals("n (-1) must be >= 0", msg(IllegalArgumentException.class, () -> checkNotNegativeNamed("n", -1)));
        assertThrows(IllegalArgumentException.class, () -> checkNotNegative(-1));
        assertThrows(IllegalStateException.class, () -> checkState(false, "s"));
        assertThrows(ArithmeticException.class, () -> checkRoundingUnnecessary(false));
        // 200 does not fit a signed byte and wraps to 200 - 256 = -56, while 256 is rejected with
        // an "out of range" message.
        assertEquals(-56, checkedCastToByte(200));
        assertEquals("out of range: 256", msg(IllegalArgumentException.class, () -> checkedCastToByte(256)));
        assertThrows(NullPointerException.class, PlayerUtilKt::nullReceiver);
        IOException io = new IOException("io");
        // A failure passed through withCallbackOrError comes out as CompletedExceptionally holding
        // the same IOException, and recovering and rethrowing it throws that exact instance. A
        // plain value passes through unchanged.
        Object failure = withCallbackOrError(createFailure(io), null);
        assertSame(io, ((CompletedExceptionally) failure).cause);
        assertSame(io, assertThrows(IOException.class, () -> rethrowIfFailure(recoverResult(failure))));
        assertEquals("ok", withCallbackOrError("ok", null));
        assertSame(io, getRootCause(new RuntimeException(new Exception(io))));
        // closeFinally attaches a close failure to the primary exception as suppressed; with no
        // primary exception, the close failure itself is thrown.
        java.io.Closeable failing = () -> { throw new IOException("close"); };
        closeFinally(failing, io);
        assertEquals(1, io.getSuppressed().length);
        assertThrows(IOException.class, () -> closeFinally(failing, null));
    }

    @Test
    public void textAndBits() {
        // formatLenient fills %s placeholders in order, leaves unfilled ones as they are, and
        // appends leftover arguments in brackets.
        assertEquals("a 1 b %s", formatLenient("a %s b %s", 1));
        assertEquals("1 [2, 3]", formatLenient("%s", 1, 2, 3));
        assertEquals("", nullToEmpty(null));
        // With the flag false, 'a' and 'A' do not compare equal. A no-break space counts as
        // whitespace.
        assertFalse(charsEqualIgnoreCase('a', 'A', false));
        assertTrue(isWhitespace('\u00A0'));
        SpannableString text = new SpannableString("hello");
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        replaceUniqueSpan(text, new StyleSpan(Typeface.ITALIC), 0, 5);
        StyleSpan[] spans = text.getSpans(0, 5, StyleSpan.class);
        assertEquals(Typeface.ITALIC, spans[0].getStyle() + spans.length - 1);
        assertEquals(515, hashBytes(new byte[]{1}));
        // Arrays of different lengths compare unequal, and a null second array throws.
        assertFalse(constantTimeEquals(new byte[]{1, 2}, new byte[]{1, 2, 3}));
        assertTrue(constantTimeEquals(new byte[]{1, 2}, new byte[]{1, 2}));
        assertThrows(NullPointerException.class, () -> constantTimeEquals(new byte[1], null));
        long[] out = new long[2];
        // Each input bit i lands on bit 2i+1 of its output word. The low 32 bits go to out[1], so
        // all-ones there gives 0xAAAA..., and the high 32 bits go to out[0], so bit 32 becomes 2.
        expandBits(0xFFFFFFFFL, out, 0);
        assertArrayEquals(new long[]{0, 0xAAAAAAAAAAAAAAAAL}, out);
        expandBits(1L << 32, out, 0);
        assertArrayEquals(new long[]{2, 0}, out);
        // 6 & 3 is 2, not 3, so not every flag is present.
        assertFalse(hasAllFlags(6, 3));
    }

    @Test
    public void deviceAndViews() {
        // The ABI match ignores case. Under Robolectric, detectLibcArch returns 1.
        assertTrue(isCpuAbiMatch(android.os.Build.CPU_ABI.toUpperCase()));
        assertFalse(isCpuAbiMatch("nope"));
        assertEquals(1, detectLibcArch());
        View view = new View(App.instance);
        SavedStateRegistryOwner owner = new SavedStateRegistryOwner() {};
        // The owners are stored as view tags, and a null owner leaves the tag empty.
        setSavedStateRegistryOwner(view, owner);
        assertSame(owner, view.getTag(R.id.view_tree_saved_state_registry_owner));
        setViewModelStoreOwner(view, null);
        assertNull(view.getTag(R.id.view_tree_view_model_store_owner));
        // After playTogether, the first list entry reports 400, the 300 ms duration plus its 100
        // ms delay, and the set holds three child animations for the two passed in.
        Animator a = ValueAnimator.ofInt(0, 1).setDuration(300), b = ValueAnimator.ofInt(0, 1).setDuration(200);
        a.setStartDelay(100);
        List<Animator> list = new ArrayList<>(Arrays.asList(a, b));
        AnimatorSet set = new AnimatorSet();
        playTogether(set, list);
        assertEquals(400, list.get(0).getDuration());
        assertEquals(3, set.getChildAnimations().size());
    }
}
