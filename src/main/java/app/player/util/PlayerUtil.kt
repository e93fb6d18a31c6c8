/*
 * Collects unrelated top-level helpers for the player app. It has typed readers and writers over
 * the Prefs store keyed by fixed strings, some of which clamp the stored value into a range. It
 * also has precondition checks, collection-to-array and removal helpers that follow standard
 * library behaviour, parsers for Opus header and packet fields and MPEG-TS PCR fields, and Rhino
 * script calls. Custom-scheme URLs are rewritten onto prefixes from Server.Holder.INSTANCE, and
 * styleable attribute arrays are kept for views. The file-level mutable vars are elfMachine,
 * written by detectLibcArch, and switches.
 */
package app.player.util

import OoOo0O0OoOo0Oo0O.oOo0oOo0Oo0oO0Oo_2
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.dispatch.Engine
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.savedstate.SavedStateRegistryOwner
import com.baitang.R
import com.google.common.base.Preconditions
import com.google.common.base.Predicate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.ContextScope
import org.bouncycastle.math.raw.Bits
import server.Server
import settings.Prefs
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.RandomAccess
import java.util.logging.Level
import java.util.logging.Logger
import org.mozilla.javascript.Context
import org.mozilla.javascript.Function
import org.mozilla.javascript.ScriptableObject

/**
 * Turns every argument into a string in place, then fills successive "%s" markers in template. A
 * toString that throws is logged and replaced by a marker naming the object and the exception
 * type. Arguments left after the markers run out are appended in square brackets, and unused
 * markers stay as literal "%s". Example: template "a %s b" with args 1, 2 gives "a 1 b [2]".
 */
@Suppress("NOTHING_TO_INLINE")
inline fun formatLenient(template: String, vararg args: Any?): String {
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (i in values.indices) {
        val arg = values[i]
        values[i] = try {
            // A null argument becomes "null" through Kotlin's nullable toString, so it never
            // reaches the catch.
            arg.toString()
        } catch (e: Exception) {
            // Default toString() behavior - see Object.toString()
            val objectToString = arg!!.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
            Logger.getLogger("com.google.common.base.Strings")
                .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
            "<$objectToString threw ${e.javaClass.name}>"
        }
    }
    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i++])
        // Skips the two characters of the marker just filled.
        templateStart = placeholderStart + 2
    }
    // Appends the template tail after the last filled marker, or the whole template if it has no
    // marker.
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}

/**
 * The default applies only when nothing is stored: 2 for Chinese with country TW, 1 for other
 * Chinese locales, 0 otherwise.
 */
fun getLanguageSetting(): Int {
    return Prefs.getInt("language", if (Locale.getDefault().language == "zh") if (Locale.getDefault().country == "TW") 2 else 1 else 0)
}

/**
 * A List is answered by index and throws NoSuchElementException when empty; any other iterable is
 * walked to its last element.
 */
inline fun <T> Iterable<T>.lastOf(): T {
    if (this is List<T>) {
        if (this.isEmpty()) {
            throw NoSuchElementException()
        }
        return this[this.size - 1]
    }
    val iterator = this.iterator()
    var element: T
    do {
        element = iterator.next()
    } while (iterator.hasNext())
    return element
}


/**
 * Writes the value that getDecodeOption reads back under the same "decode_<index>" key.
 */
fun setDecodeOption(index: Int, value: Int) {
    Prefs.putInt("decode_${index}", value)
}

/**
 * If reading throws, 1.0 is used; any result is then clamped into 0.6..2.0, so a stored 3.0 reads
 * as 2.0.
 */
fun getDanmuSize(): Float = try {
    Prefs.getPrefs().getFloat("danmu_size", 1.0f)
} catch (e: Exception) {
    1.0f
}.coerceAtLeast(0.6f).coerceAtMost(2.0f)

/**
 * Accepts 2..36, the Character radix bounds, and returns the receiver unchanged so it can be
 * chained.
 */
fun Int.checkRadix(): Int {
    require(this in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $this was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}" }
    return this
}

/**
 * Compares case-insensitively against Build.CPU_ABI first, then against CPU_ABI2 read by
 * reflection. A missing or non-String field falls back to an empty value, which the isEmpty test
 * turns into false.
 */
fun isCpuAbiMatch(abi: String): Boolean {
    val cpuAbi = Build.CPU_ABI
    if (!TextUtils.isEmpty(cpuAbi) && cpuAbi.equals(abi, true)) return true
    val cpuAbi2 = try {
        val field = Build::class.java.getDeclaredField("CPU_ABI2")
        val value = field?.get(null)
        if (value is String) value else ""
    } catch (e: Exception) {
        ""
    }
    return (!TextUtils.isEmpty(cpuAbi2)) && cpuAbi2.equals(abi, true)
}

// header followed by the pre-skip and the seek pre-roll, both in nanoseconds
fun buildInitializationData(header: ByteArray): List<ByteArray> {
    // The Opus ID header stores pre-skip as a little-endian 16-bit sample count at bytes 10 and
    // 11, so header needs at least 12 bytes. The fixed 3840-sample pre-roll comes to 3840 × 1e9 /
    // 48000 = 80,000,000 ns.
    val preSkipNs = samplesToNs(((header[11].toInt() and 0xff) shl 8 or (header[10].toInt() and 0xff)).toLong())
    val seekPreRollNs = samplesToNs(3840L)
    val list = ArrayList<ByteArray>(3)
    list.add(header)
    // Both longs are encoded by toLongBytes in native byte order.
    list.add(toLongBytes(preSkipNs))
    list.add(toLongBytes(seekPreRollNs))
    return list
}

/**
 * Writes the eight bytes of value in the platform's native byte order, not fixed big-endian, so a
 * reader must use the same order.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun toLongBytes(value: Long): ByteArray =
    ByteBuffer.allocate(Long.SIZE_BYTES).order(ByteOrder.nativeOrder()).putLong(value).array()

/**
 * Removes all elements from this [MutableIterable] that match the given [predicate].
 *
 * @return `true` if any elements were removed.
 */
fun <T> MutableIterable<T>.removeIfMatch(predicate: Predicate<in T>): Boolean {
    // Random-access lists are compacted in place: kept elements slide down to index to, and the
    // tail is cleared in one subList call rather than with repeated removeAt shifts. Example: in
    // [a, x, b] with x matching, a stays at 0, b is written to 1, then index 2 is cleared, and 3
    // != 2 returns true.
    if (this is RandomAccess && this is MutableList<T>) {
        var from = 0
        var to = 0
        while (from < this.size) {
            val element = this[from]
            if (!predicate.apply(element)) {
                if (from > to) {
                    try {
                        this[to] = element
                    } catch (e: UnsupportedOperationException) {
                        // If the list rejects set, removeRemaining finishes the job from the point
                        // reached; slots to..from-1 then hold only matches or copies already
                        // placed lower.
                        removeRemaining(this, predicate, to, from)
                        return true
                    } catch (e: IllegalArgumentException) {
                        removeRemaining(this, predicate, to, from)
                        return true
                    }
                }
                to++
            }
            from++
        }
        this.subList(to, this.size).clear()
        return from != to
    }
    // Other iterables rely on the iterator's remove being supported.
    val iterator = this.iterator()
    var modified = false
    while (iterator.hasNext()) {
        if (predicate.apply(iterator.next())) {
            iterator.remove()
            modified = true
        }
    }
    return modified
}

// removes matching elements after [from] and the gap between [to] and [from]
fun <T> removeRemaining(list: MutableList<T>, predicate: Predicate<in T>, to: Int, from: Int) {
    // Walks from the end so that each removal leaves the indices still to be visited in place; the
    // element at from, which could not be moved, is kept.
    for (i in list.size - 1 downTo from + 1) {
        if (predicate.apply(list[i])) {
            list.removeAt(i)
        }
    }
    // Drops the whole gap to..from-1 without testing it, since each slot there holds a match or a
    // stale copy of an element already placed lower.
    for (i in from - 1 downTo to) {
        list.removeAt(i)
    }
}

// reads the PCR of the transport stream packet at startPosition, or returns the unset time
fun ParsableByteArray.readPcrTimestamp(startPosition: Int, pid: Int): Long {
    this.setPosition(startPosition)

    // Needs the four header bytes plus the adaptation-field length byte.
    if (this.bytesLeft() < 5) {
        return Engine.TIME_UNSET
    }

    val tsPacketHeader = this.readInt()
    // Follows the MPEG-TS layout: the transport error bit must be clear, the 13-bit PID must equal
    // pid, and an adaptation field must be present. The adaptation length must then be at least 7
    // and the flags byte must carry the PCR flag 0x10. Short-circuiting means each
    // readUnsignedByte runs only after the earlier tests pass, and the reads consume bytes in
    // order.
    if ((tsPacketHeader and 0x800000) != 0 || (((tsPacketHeader and 0x1FFF00) shr 8) != pid)
        || (tsPacketHeader and 0x20) == 0 || this.readUnsignedByte() < 7
        || (this.bytesLeft() < 7) || (this.readUnsignedByte() and 0x10) != 0x10
    ) {
        return Engine.TIME_UNSET
    }

    val pcrBuffer = ByteArray(6)
    this.readBytes(pcrBuffer, 0, pcrBuffer.size)
    // Builds the 33-bit PCR base from the first 33 bits of the six bytes, taking only the top bit
    // of byte 4 and dropping the reserved bits and the 9-bit extension, so the value is in 90 kHz
    // units.
    val pcrValue: Long =
        (pcrBuffer[0].toLong() and 255L shl 25) or (pcrBuffer[1].toLong() and 255L shl 17) or (pcrBuffer[2].toLong() and 255L shl 9) or (pcrBuffer[3].toLong() and 255L shl 1) or (pcrBuffer[4].toLong() and 255L shr 7)
    return pcrValue
}

/**
 * Shared zero-length array that toObjectArray returns for empty input, so callers can't count on a
 * fresh array.
 */
@JvmField
val EMPTY_ARRAY = emptyArray<Any>()

/**
 * Follows Collection.toArray(T[]): other is filled when it is large enough, and otherwise a new
 * array of other's component type is sized to the collection. If the iterator yields more than
 * size, the array grows by newSize; if it yields fewer, a newly allocated result is trimmed.
 * Example: 2 elements into an array of length 4 fill slots 0 and 1 and set slot 2 to null.
 */
fun collectionToArray(collection: Collection<*>, other: Array<Any?>): Array<Any?> {
    val size = collection.size
    var result = other
    // An empty collection returns other itself, with slot 0 set to null when it has one.
    if (size == 0) {
        if (other.isNotEmpty()) {
            other[0] = null
        }
        return other
    }
    var i = 0
    val iterator = collection.iterator()
    if (iterator.hasNext()) {
        result = if (size <= other.size) {
            other
        } else {
            @Suppress("UNCHECKED_CAST")
            java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
        }

        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // we ran out of space in result,
                // reallocate it with heuristically
                // chosen extra size
                result = result.copyOf(newSize(i))
            } else {
                if (!iterator.hasNext()) {
                    // Marks the end of the data with a null when other was reused and is longer
                    // than the elements.
                    if (result === other) {
                        other[i] = null
                        return other
                    }
                    return result.copyOf(i)
                }
            }
        }
    } else {
        // The size was nonzero but the iterator yielded nothing, so this is handled like the empty
        // case.
        if (other.isNotEmpty()) {
            other[0] = null
        }
        return other
    }
}

/**
 * Computes (size*3+1) ushr 1, about 1.5 times, so size 10 gives 15. If that is not larger than
 * size, the length jumps to Integer.MAX_VALUE - 2 while size is still below it; otherwise
 * OutOfMemoryError is thrown.
 */
private fun newSize(size: Int): Int {
    // grow array by 50%
    val growth = size * 3 + 1 ushr 1
    return when {
        growth > size -> growth
        size < Integer.MAX_VALUE - 2 -> Integer.MAX_VALUE - 2
        else -> throw OutOfMemoryError()
    }
}

/**
 * Works like toArray() with no argument: it returns an Array<Any?> trimmed or grown to the
 * elements actually seen, and the shared EMPTY_ARRAY when there are none.
 */
fun toObjectArray(collection: Collection<*>): Array<out Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var answer = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        answer[i++] = iterator.next()
        if (i >= answer.size) {
            if (!iterator.hasNext()) {
                return answer
            }
            // we ran out of space in result,
            // reallocate it with heuristically
            // chosen extra size
            answer = answer.copyOf(newSize(i))
        } else {
            if (!iterator.hasNext())
                return answer.copyOf(i)
        }
    }
}

fun getFlag(): Int {
    return Prefs.getInt("flag", 0)
}


fun <T : Any> requireNonNullWithMessage(obj: T?, message: Any?): T =
    if (obj != null) obj else throw NullPointerException(message.toString())


/**
 * toIndex equal to size passes, since it is an exclusive end.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Stores the owner as a view tag under R.id.view_tree_saved_state_registry_owner; passing null
 * clears the tag.
 */
fun setSavedStateRegistryOwner(view: View, owner: SavedStateRegistryOwner?) {
    view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

/**
 * Stores the owner as a view tag under R.id.view_tree_view_model_store_owner; passing null clears
 * the tag.
 */
fun setViewModelStoreOwner(view: View, owner: ViewModelStoreOwner?) {
    view.setTag(R.id.view_tree_view_model_store_owner, owner)
}

/**
 * Each call enters a fresh Rhino Context and builds a new scope, so no script state survives
 * between calls. Optimization level -1 keeps Rhino in interpreted mode instead of generating
 * bytecode. The script runs for its top-level definitions, then functionName is looked up and
 * called with args. A name not bound to a Function makes the cast throw ClassCastException.
 */
fun callJsFunction(script: String, functionName: String, vararg args: String): String {
    return try {
        val cx = Context.enter()
        cx.optimizationLevel = -1
        val scope: ScriptableObject = cx.initSafeStandardObjects()
        // functionName also serves as the source name, so script errors are reported under it.
        cx.evaluateString(
            scope,
            script,
            functionName,
            1,
            null
        )
        val function = scope[functionName, scope] as Function
        function.call(cx, scope, scope, args).toString()
    } finally {
        // Balances Context.enter even when evaluation or the call throws.
        Context.exit()
    }
}

/**
 * Compiles without running; the compiled script is discarded, so the only observable effect is an
 * exception when the source fails to compile.
 */
fun compileScript(script: String) {
    try {
        val cx = Context.enter()
        cx.optimizationLevel = -1
        cx.compileString(
            script,
            null,
            1,
            null
        )
    } finally {
        Context.exit()
    }
}


/**
 * obtainStyledAttributes returns a TypedArray indexed by position in these arrays, so an
 * attribute's index is its place in the list, and inserting or reordering entries shifts every
 * later index.
 */
@JvmField
val fileChooserAttrs = intArrayOf(
    R.attr.fileChooserDialogGravity, R.attr.fileChooserDialogStyle,
    R.attr.fileChooserFileIconStyle, R.attr.fileChooserListItemStyle,
    R.attr.fileChooserNewFolderBackgroundColor, R.attr.fileChooserNewFolderElevation,
    R.attr.fileChooserNewFolderOverlayColor, R.attr.fileChooserNewFolderSoftInputMode,
    R.attr.fileChooserNewFolderStyle, R.attr.fileChooserNewFolderTextColor,
    R.attr.fileChooserNewFolderWidthWeight, R.attr.fileChooserPathViewDisplayRoot,
    R.attr.fileChooserPathViewElevation, R.attr.fileChooserPathViewStyle,
    R.attr.fileChooserTextDateStyle, R.attr.fileChooserTextNameStyle,
    R.attr.fileChooserTextSizeStyle, R.attr.fileListItemFocusedDrawable,
    R.attr.fileListItemSelectedTint
)
@JvmField
val resizeModeAttrs = intArrayOf(
    R.attr.resize_mode
)
@JvmField
val timeBarAttrs = intArrayOf(
    R.attr.ad_marker_color, R.attr.ad_marker_width,
    R.attr.bar_gravity, R.attr.bar_height,
    R.attr.buffered_color, R.attr.played_ad_marker_color,
    R.attr.played_color, R.attr.scrubber_color,
    R.attr.scrubber_disabled_size, R.attr.scrubber_dragged_size,
    R.attr.scrubber_drawable, R.attr.scrubber_enabled_size,
    R.attr.touch_target_height, R.attr.unplayed_color
)
@JvmField
val playerControlViewAttrs = intArrayOf(
    R.attr.ad_marker_color, R.attr.ad_marker_width,
    R.attr.animation_enabled, R.attr.bar_gravity,
    R.attr.bar_height, R.attr.buffered_color,
    R.attr.controller_layout_id, R.attr.played_ad_marker_color,
    R.attr.played_color, R.attr.repeat_toggle_modes,
    R.attr.scrubber_color, R.attr.scrubber_disabled_size,
    R.attr.scrubber_dragged_size, R.attr.scrubber_drawable,
    R.attr.scrubber_enabled_size, R.attr.show_fastforward_button,
    R.attr.show_next_button, R.attr.show_previous_button,
    R.attr.show_rewind_button, R.attr.show_shuffle_button,
    R.attr.show_subtitle_button, R.attr.show_timeout,
    R.attr.show_vr_button, R.attr.time_bar_min_update_interval,
    R.attr.touch_target_height, R.attr.unplayed_color
)
@JvmField
val playerViewAttrs = intArrayOf(
    R.attr.ad_marker_color, R.attr.ad_marker_width, R.attr.animation_enabled,
    R.attr.artwork_display_mode, R.attr.auto_show, R.attr.bar_gravity,
    R.attr.bar_height, R.attr.buffered_color,
    R.attr.controller_layout_id, R.attr.default_artwork,
    R.attr.hide_during_ads, R.attr.hide_on_touch,
    R.attr.keep_content_on_player_reset, R.attr.played_ad_marker_color,
    R.attr.played_color, R.attr.player_layout_id,
    R.attr.repeat_toggle_modes, R.attr.resize_mode,
    R.attr.scrubber_color, R.attr.scrubber_disabled_size,
    R.attr.scrubber_dragged_size, R.attr.scrubber_drawable,
    R.attr.scrubber_enabled_size, R.attr.show_buffering,
    R.attr.show_shuffle_button, R.attr.show_subtitle_button,
    R.attr.show_timeout, R.attr.show_vr_button,
    R.attr.shutter_background_color, R.attr.surface_type,
    R.attr.time_bar_min_update_interval, R.attr.touch_target_height,
    R.attr.unplayed_color, R.attr.use_artwork, R.attr.use_controller
)

@JvmField
val drawableAttrs = intArrayOf(
    android.R.attr.dither,
    android.R.attr.visible,
    android.R.attr.variablePadding,
    android.R.attr.constantSize,
    android.R.attr.enterFadeDuration,
    android.R.attr.exitFadeDuration
)
@JvmField
val idDrawableAttrs = intArrayOf(
    android.R.attr.id,
    android.R.attr.drawable
)
@JvmField
val transitionAttrs = intArrayOf(
    android.R.attr.drawable,
    android.R.attr.toId,
    android.R.attr.fromId,
    android.R.attr.reversible
)

/**
 * Three shared flags, all false until written elsewhere, with no synchronization.
 */
@JvmField
var switches = BooleanArray(3)

/**
 * Zero passes; only negatives throw, with no message.
 */
fun checkNotNegative(value: Int): Int {
    if (value < 0) {
        throw IllegalArgumentException()
    }
    return value
}

fun checkNotNegativeWithMessage(value: Int, message: String?): Int {
    if (value < 0) {
        throw IllegalArgumentException(message)
    }
    return value
}

/**
 * Example: name "count" with value -3 throws "count (-3) must be >= 0".
 */
fun checkNotNegativeNamed(name: String?, value: Long): Long {
    if (value < 0L) {
        throw IllegalArgumentException("$name ($value) must be >= 0")
    }
    return value
}


/**
 * Parsed as (value and flags) == flags, because infix and binds tighter than ==. Example: value
 * 0b1011 with flags 0b0011 is true, and flags 0 is always true.
 */
fun hasAllFlags(value: Int, flags: Int): Boolean = value and flags == flags

fun charsEqualIgnoreCase(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
    // compare the upper-case forms, then the lower-case forms of those
    if (char1 == char2) return true
    if (!ignoreCase) return false
    val c1 = char1.uppercaseChar()
    val c2 = char2.uppercaseChar()
    if (c1 == c2) return true
    return c1.lowercaseChar() == c2.lowercaseChar()
}

/**
 * Starts at size+1 and folds bytes from last to first as result*257 xor byte, with each byte
 * sign-extended. Null gives 0 and empty gives 1. Example: [1] gives 2*257 = 514, then xor 1 = 515.
 */
fun hashBytes(bs: ByteArray?): Int {
    if (bs == null) return 0
    var result = bs.size + 1
    for (i in bs.size - 1 downTo 0) {
        result = (result * 257) xor bs[i].toInt()
    }
    return result
}

fun copyBytes(bs: ByteArray?): ByteArray? = bs?.copyOf()

/**
 * Only spans of the same class with exactly this range and SPAN_EXCLUSIVE_EXCLUSIVE are removed
 * before the new one is set, so repeated calls don't stack duplicates; spans with other bounds or
 * flags stay.
 */
fun replaceUniqueSpan(spannable: Spannable, span: Any, start: Int, end: Int) {
    for (existingSpan in spannable.getSpans(start, end, span.javaClass)) {
        if (spannable.getSpanStart(existingSpan) == start &&
            spannable.getSpanEnd(existingSpan) == end &&
            spannable.getSpanFlags(existingSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) {
            spannable.removeSpan(existingSpan)
        }
    }
    spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

@Suppress("NOTHING_TO_INLINE")
inline fun rethrowIfFailure(result: Any?) {
    // Any value that is not a Failure passes silently.
    if (result is Failure) throw result.exception
}

/**
 * Maps a result to a coroutine completion state: a failure becomes CompletedExceptionally, a
 * success with a callback becomes CompletedWithCancellation, and a plain success is returned as
 * is.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun withCallbackOrError(receiver: Any?, noinline action: ((Throwable) -> Unit)?): Any? {
    val failure = Failure.exceptionOrNull(receiver)
    return if (failure != null) CompletedExceptionally(failure) else if (action != null) CompletedWithCancellation(receiver, action) else receiver
}

/**
 * Reverses the exceptional case only: CompletedExceptionally turns back into a Failure holding its
 * cause, and every other state, CompletedWithCancellation included, passes through.
 */
fun recoverResult(state: Any?): Any? =
    if (state is CompletedExceptionally) createFailure(state.cause) else state

fun createFailure(exception: Throwable): Any =
    Failure(exception)

fun <T> Iterable<T>.firstOrDefault(defaultValue: T): T {
    for (element in this) {
        return element
    }
    return defaultValue
}


@Synchronized
fun detectLibcArch(): Int {
    val libc = File(Environment.getRootDirectory(), "lib/libc.so")
    if (libc.canRead()) {
        val buffer = ByteArray(20)        // start of the ELF header, up to e_machine
        var raf: RandomAccessFile? = null
        try {
            raf = RandomAccessFile(libc, "r")
            raf.readFully(buffer)
            val e_machine = (buffer[18].toInt() and 0xff) or ((buffer[19].toInt() and 0xff) shl 8)
            elfMachine = when (e_machine) {
                3 -> 3 // EM_386
                40 -> 2 // EM_ARM
                8 -> 4 // EM_MIPS
                183 -> 5 // EM_AARCH64
                else -> {
                    Log.e("NativeBitmapFactory", "libc.so is unknown arch: ${java.lang.Integer.toHexString(e_machine)}")
                    elfMachine
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                raf?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    return elfMachine
}


/**
 * Starts at 1 and keeps that value until detectLibcArch recognises one of its four machine values.
 */
@JvmField
var elfMachine = 1

fun checkState(expression: Boolean, errorMessage: String?) {
    if (!expression) {
        throw IllegalStateException(errorMessage)
    }
}

fun checkArgument(expression: Boolean, errorMessage: Any?) {
    if (!expression) {
        throw IllegalArgumentException(errorMessage.toString())
    }
}

fun checkRoundingUnnecessary(condition: Boolean) {
    if (!condition) {
        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }
}

/**
 * Follows cause links until one has no cause and returns it; a throwable without a cause is its
 * own root.
 */
fun getRootCause(throwable: Throwable?): Throwable {
    if (throwable == null) {
        throw IllegalArgumentException("Cannot unwrap null throwable")
    }
    var root: Throwable = throwable
    var current: Throwable? = throwable
    while (current != null) {
        root = current
        current = current.cause
    }
    return root
}

fun nullToEmpty(s: String?): String {
    return s ?: ""
}

// the receiver checked here is always null, so this always throws
fun nullReceiver(): oOo0oOo0Oo0oO0Oo_2 {
    throw NullPointerException()
}

/**
 * ContextScope keeps the context as given, and unlike the CoroutineScope(context) factory it adds
 * no Job, so scope cancellation needs a Job already in context.
 */
fun createScope(context: CoroutineContext): CoroutineScope {
    return ContextScope(context)
}

// spreads the bits of value over two longs
fun expandBits(value: Long, out: LongArray, offset: Int) {
    val permuted = Bits.bitPermuteStep(Bits.bitPermuteStep(Bits.bitPermuteStep(Bits.bitPermuteStep(Bits.bitPermuteStep(value,
        4294901760L, 16), 280375465148160L, 8), 67555025218437360L, 4), 868082074056920076L, 2),
        2459565876494606882L, 1)
    // Writes out[offset] and out[offset + 1], so out needs at least offset + 2 slots.
    out[offset] = permuted and -0x5555555555555556L
    out[offset + 1] = permuted shl 1 and -0x5555555555555556L
}

fun convertClanUrl(url: String): String {
    var result = url
    if (result.contains("/localhost/")) {
        result = result.replace("/localhost/", "/")
    }
    return if (result.startsWith("clan")) result.replaceFirst("clan", "file") else result
}

/**
 * A clan URL is rewritten and converted again, normally landing in the file branch. Other known
 * schemes have their prefix replaced by the matching Server.Holder.INSTANCE.getAddress result, and
 * unrecognised schemes are returned unchanged.
 */
fun convertUrl(url: String): String {
    val scheme = getScheme(url)
    if ("clan" == scheme) {
        return convertUrl(convertClanUrl(url))
    }
    if ("local" == scheme) {
        return url.replace("local://", Server.Holder.INSTANCE.getAddress(""))
    }
    if ("assets" == scheme) {
        return url.replace("assets://", Server.Holder.INSTANCE.getAddress(""))
    }
    if ("file" == scheme) {
        return url.replace("file://", Server.Holder.INSTANCE.getAddress("file/"))
    }
    return if ("proxy" == scheme) url.replace("proxy://", Server.Holder.INSTANCE.getAddress("proxy?")) else url
}

/**
 * Converts a 48 kHz sample count to nanoseconds, multiplying before dividing to keep precision;
 * 48,000 samples give 1,000,000,000. The multiply overflows once samples exceed about 9.2 billion.
 */
fun samplesToNs(samples: Long): Long {
    return samples * 1000000000L / 48000L
}

// adds an empty animator that lasts as long as the longest one
fun playTogether(set: AnimatorSet, animators: MutableList<Animator>) {
    // Mutates the caller's list by inserting the placeholder at index 0. The placeholder's
    // duration is the latest delay-plus-duration end: 300 ms with 100 ms delay and 350 ms with
    // none give 400 ms.
    val size = animators.size
    var totalDuration = 0L
    for (i in 0 until size) {
        val animator = animators[i]
        val startDelay = animator.startDelay
        totalDuration = Math.max(totalDuration, animator.duration + startDelay)
    }
    val placeholder: Animator = ValueAnimator.ofInt(0, 0)
    placeholder.duration = totalDuration
    animators.add(0, placeholder)
    set.playTogether(animators)
}

/**
 * Null input or a URL without a scheme gives ""; otherwise the scheme is lower-cased in the
 * default locale and trimmed, so "HTTP" becomes "http".
 */
fun getScheme(url: String?): String {
    var result = ""
    if (url != null) {
        val scheme = Uri.parse(url).scheme
        if (scheme != null) {
            result = scheme.lowercase(Locale.getDefault()).trim()
        }
    }
    return result
}

/**
 * A missing host gives "".
 */
fun getHost(uri: Uri): String {
    val host = uri.host
    return host?.lowercase(Locale.getDefault())?.trim() ?: ""
}

/**
 * Matches the close step of use: with no pending cause a close failure propagates; otherwise it is
 * added to cause as suppressed so the original exception stays the one thrown.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}

/**
 * Also counts Unicode space separators such as the no-break space U+00A0, which
 * Character.isWhitespace excludes.
 */
fun isWhitespace(c: Char): Boolean {
    return Character.isWhitespace(c) || Character.isSpaceChar(c)
}

/**
 * Matches three header names case-insensitively to one fixed spelling, so "user-agent" becomes
 * "User-Agent"; any other name is returned unchanged.
 */
fun normalizeHeaderName(name: String): String {
    if ("User-Agent".equals(name, true)) {
        return "User-Agent"
    }
    if ("Referer".equals(name, true)) {
        return "Referer"
    }
    if ("Cookie".equals(name, true)) {
        return "Cookie"
    }
    return name
}

// frame count from the TOC byte times the frame duration of its config
fun getPacketDuration(toc: Byte, next: Byte): Long {
    // The low two TOC bits are the frame-count code: 0 means one frame, 1 and 2 mean two, and 3
    // takes the count from the low six bits of the next byte.
    val tocBits = toc.toInt() and 0xff
    val code = tocBits and 3
    var frames = 2
    if (code != 0) {
        if (code != 1 && code != 2) {
            frames = next.toInt() and 0x3f
        }
    } else {
        frames = 1
    }
    val config = tocBits shr 3
    val length = config and 3
    // Per-frame length in microseconds: config 16 and up gives 2500 shl length, 12 to 15 gives
    // 10000 or 20000 from the low bit, and lower configs give 10000 shl length, or 60000 when
    // length is 3. Example: TOC 252 has code 0 and config 31, so 1 × (2500 shl 3) = 20000.
    return frames.toLong() * (if (config >= 16) 2500 shl length else if (config >= 12) 10000 shl (length and 1) else if (length == 3) 60000 else 10000 shl length)
}

// compares without stopping at the first difference
fun constantTimeEquals(expected: ByteArray?, supplied: ByteArray?): Boolean {
    var equal = false
    // A null expected returns false whatever supplied is. Otherwise supplied must be non-null or
    // !! throws. The size xor makes differing lengths unequal, and the second loop still reads
    // each extra byte of supplied, where x xor inv(x) is always -1.
    if (expected != null) {
        if (expected === supplied) {
            return true
        }
        val other = supplied!!
        var length = if (expected.size < other.size) expected.size else other.size
        var diff = expected.size xor other.size
        for (i in 0 until length) {
            diff = diff or (expected[i].toInt() xor other[i].toInt())
        }
        while (length < other.size) {
            diff = diff or (other[length].toInt() xor other[length].toInt().inv())
            length++
        }
        if (diff == 0) {
            equal = true
        }
    }
    return equal
}

fun absGreaterThan(a: Float, b: Float): Boolean {
    return Math.abs(a) > Math.abs(b)
}

fun buildApiUrl(path: String, name: String): String {
    // path and name are inserted as given, with no URL encoding.
    return "https://service.example/$path/$name"
}

fun rtpDataSpec(port: Int): DataSpec {
    // formatInvariant uses a fixed locale, so the port is written in ASCII digits whatever the
    // default locale.
    return DataSpec(Uri.parse(Util.formatInvariant("%s:%d",
        "rtp://0.0.0.0", port)))
}

fun checkedCastToByte(value: Long): Byte {
    // Accepts only 0..255, because shr keeps the sign and negatives also fail; 200 passes and
    // becomes byte -56.
    Preconditions.checkArgument(value shr 8 == 0L, "out of range: %s", value)
    return value.toInt().toByte()
}

fun parseUri(url: String): Uri {
    // Trims the input and deletes every backslash before parsing.
    return Uri.parse(url.trim().replace("\\", ""))
}

fun getExoBuffer(): Int {
    // Clamped to 1..15, so the stored default of 0 reads as 1.
    return Math.min(Math.max(Prefs.getInt("exo_buffer", 0), 1), 15)
}

fun getProxy(): String? {
    return Prefs.getString("proxy")
}

fun isDisplayMiniProgress(): Boolean {
    return Prefs.getBoolean("display_mini_progress", false)
}

fun isHomeSiteLock(): Boolean {
    return Prefs.getBoolean("home_site_lock", false)
}

fun getDanmuLine(): Int {
    // Clamped to 1..15, with 3 as the default.
    return Math.min(Math.max(Prefs.getInt("danmu_line", 3), 1), 15)
}

fun isDisplaySpeed(): Boolean {
    return Prefs.getBoolean("display_speed", false)
}

fun isInvert(): Boolean {
    return Prefs.getBoolean("invert", false)
}

fun getRender(): Int {
    return Prefs.getInt("render", 0)
}

fun isDanmu(): Boolean {
    return Prefs.getBoolean("danmu", false)
}

fun getParseWebView(): Int {
    return Prefs.getInt("parse_webview", 0)
}

fun isHomeHistory(): Boolean {
    return Prefs.getBoolean("home_history", true)
}

fun getScale(): Int {
    return Prefs.getInt("scale", 0)
}

fun getSubtitleSize(): Int {
    // Clamped to 14..48 with default 16; setSubtitleSize stores without clamping, so out-of-range
    // writes read back clamped.
    return Math.min(Math.max(Prefs.getInt("subtitle", 16), 14), 48)
}

fun isAcross(): Boolean {
    return Prefs.getBoolean("across", true)
}

fun getSiteMode(): Int {
    return Prefs.getInt("site_mode", 1)
}

fun isDanmuLoad(): Boolean {
    return Prefs.getBoolean("danmu_load", true)
}

fun getSmallWindowBackKey(): Int {
    return Prefs.getInt("small_window_back_key", 0)
}

fun getDanmuAlpha(): Int {
    // Clamped to 10..100, with 90 as the default.
    return Math.min(Math.max(Prefs.getInt("danmu_alpha", 90), 10), 100)
}

fun isBackupAuto(): Boolean {
    return Prefs.getBoolean("backup_auto", false)
}

fun getFullscreenMenuKey(): Int {
    return Prefs.getInt("fullscreen_menu_key", 0)
}

fun getConfigCache(): Int {
    // Capped at 2 from above only.
    return Math.min(Prefs.getInt("config_cache", 0), 2)
}

fun setParseWebView(value: Int) {
    // Writes the key that getParseWebView reads.
    Prefs.putInt("parse_webview", value)
}

fun getPlayer(): Int {
    return Prefs.getInt("player", 2)
}

fun getSize(): Int {
    return Prefs.getInt("size", 2)
}

fun isExoTunnel(): Boolean {
    return Prefs.getBoolean("exo_tunnel", false)
}

fun getHomeButtons(defaultValue: String?): String? {
    return Prefs.getStringOrDefault("home_buttons", defaultValue)
}

fun getQuality(): Int {
    return Prefs.getInt("quality", 2)
}

fun getReset(): Int {
    return Prefs.getInt("reset", 0)
}

fun isIncognito(): Boolean {
    return Prefs.getBoolean("incognito", false)
}

fun isAggregatedSearch(): Boolean {
    return Prefs.getBoolean("aggregated_search", false)
}

fun isDisplayDuration(): Boolean {
    return Prefs.getBoolean("display_duration", false)
}

fun getDanmuSpeed(): Int {
    // Clamped to 0..3, with 2 as the default.
    return Math.min(Math.max(Prefs.getInt("danmu_speed", 2), 0), 3)
}

fun getHomeUi(): Int {
    return Prefs.getInt("home_ui", 1)
}

fun isDisplayTime(): Boolean {
    return Prefs.getBoolean("display_time", false)
}

fun getPlaySpeed(): Float {
    // Not clamped, unlike getDanmuSize; if reading throws, 1.0 is kept.
    var speed = 1.0f
    try {
        speed = Prefs.getPrefs().getFloat("play_speed", 1.0f)
    } catch (e: Exception) {
    }
    return speed
}

fun isCaption(): Boolean {
    return Prefs.getBoolean("caption", false)
}

fun getDecodeOption(index: Int): Int {
    // Reads the per-index key written by setDecodeOption, with 1 as the default.
    return Prefs.getInt("decode_$index", 1)
}

fun getExoHttp(): Int {
    return Prefs.getInt("exo_http", 1)
}

fun getUa(): String? {
    return Prefs.getString("ua")
}

fun setSubtitleSize(value: Int) {
    Prefs.putInt("subtitle", value)
}

fun getHomeMenuKey(): Int {
    return Prefs.getInt("home_menu_key", 0)
}

fun getEpisode(): Int {
    return Prefs.getInt("episode", 0)
}

fun isRemoveAd(): Boolean {
    return Prefs.getBoolean("remove_ad", true)
}

fun getLivePlayer(): Int {
    // Falls back to the current getPlayer value, itself defaulting to 2, when no live player is
    // stored.
    return Prefs.getInt("player_live", getPlayer())
}

fun getWall(): Int {
    return Prefs.getInt("wall", 1)
}

fun isChange(): Boolean {
    return Prefs.getBoolean("change", true)
}

fun getLayoutMode(): Int {
    return Prefs.getInt("layout_mode", 0)
}

fun getSelectedIndex(): Int {
    return Prefs.getInt("selected_index", 0)
}

fun getCurrentIndex(): Int {
    return Prefs.getInt("current_index", 0)
}
