@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.work

import androidx.work.BackoffPolicy
import androidx.work.Constraints.ContentUriTrigger
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo.State
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import X2.NetworkRequestCompat
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.internal.toNonNegativeInt
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton
import buttons.SecondaryButton
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import chart.HorizontalBarChart
import com.pritatec.money.network.model.DepositMethod
import com.pritatec.money.network.model.getIconPainter
import deposit.DepositMethodState
import deposit.describe
import deposit.limitsFor
import deposit.supportsCurrency
import clicks.Clicks as LeiCodeClicks
import account.portfolio.PieChart2
import theme.AppColors
import theme.ColorTokens
import ui.AppTheme
import ui.AppTypography
import app.ui.common.NavigationTopBar as NavigationButton
import app.ui.common.HorizontalDivider as SectionDivider
import app.ui.common.thenIfNotNull
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.LinkedHashSet
import kotlin.math.min

/** OkHttp keeps CacheControl's full constructor private (its Builder sets only the request directives). */
private fun newCacheControl(vararg fields: Any?): CacheControl {
    // Takes the first declared constructor whose parameter count equals the number of arguments,
    // so callers must pass values in that constructor's declared order with matching boxed types;
    // parseCacheControl passes 13.
    val constructor = CacheControl::class.java.declaredConstructors.first { it.parameterCount == fields.size }
    // The chosen constructor is not public, so access checks are switched off before newInstance;
    // without this the call throws IllegalAccessException.
    constructor.isAccessible = true
    return constructor.newInstance(*fields) as CacheControl
}

/**
 * Subclasses supply only the two display strings; every helper sits in the companion object and
 * needs no instance.
 */
abstract class WorkUtils {

    abstract fun primaryText(): String

    abstract fun secondaryText(): String

    companion object {

        @JvmStatic
        fun invokeInitial(target: Lf.x_2) {
            target.f()
        }

        @JvmStatic
        fun invokeIntermediate(target: Lf.x_2) {
            target.h()
        }

        @JvmStatic
        fun invokeFinal(target: Lf.x_2) {
            target.i()
        }

        @JvmStatic
        fun parseCacheControl(headers: Headers): CacheControl {
            var noCache = false
            var noStore = false
            // -1 means no value was given. max-age, s-maxage and min-fresh fall back to it when
            // the parameter is missing or unparsable. max-stale with no value becomes
            // Int.MAX_VALUE instead.
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            var canUseHeaderValue = true
            var headerValue: String? = null
            var i = 0
            val size = headers.size
            while (i < size) {
                val name = headers.name(i)
                val value = headers.value(i)
                if (name.equals("Cache-Control", ignoreCase = true)) {
                    // A repeated Cache-Control header is still parsed for directives, but its text
                    // is not appended; headerValue keeps the first one.
                    if (headerValue != null) {
                        canUseHeaderValue = false
                    } else {
                        headerValue = value
                    }
                } else if (!name.equals("Pragma", ignoreCase = true)) {
                    i++
                    continue
                } else {
                    canUseHeaderValue = false
                }
                // Walks the value one directive at a time. For example, in "max-age=60, no-cache"
                // the first pass reads "max-age" with parameter "60" and stops at the comma. The
                // next pass reads an empty name at that comma, and the last pass reads "no-cache"
                // after trimming.
                var localPos = 0
                while (localPos < value.length) {
                    val tokenStart = localPos
                    // The directive name ends at '=', ',' or ';'.
                    while (localPos < value.length && !"=,;".contains(value[localPos])) {
                        localPos++
                    }
                    // Names are trimmed and compared case-insensitively below; an empty name, such
                    // as the one produced by a separator right after a parameter, matches no
                    // branch and is ignored.
                    val directive = value.substring(tokenStart, localPos).trim()
                    val parameter: String?
                    if (localPos == value.length || value[localPos] == ',' || value[localPos] == ';') {
                        // At a separator or at the end of the text there is no parameter; stepping
                        // one past it lets the outer while condition end the scan at end of text.
                        ++localPos
                        parameter = null
                    } else {
                        // Steps over the '=' so the parameter starts at the next character.
                        localPos++
                        // Skip spaces and tabs before the parameter value.
                        while (localPos < value.length && (value[localPos] == ' ' || value[localPos] == '\t')) {
                            localPos++
                        }
                        // A quoted parameter runs to the next double quote, so commas inside
                        // quotes do not split directives, and scanning resumes just after the
                        // closing quote.
                        if (localPos < value.length && value[localPos] == '\"') {
                            val parameterStart = localPos + 1
                            val pos = value.indexOf('\"', parameterStart)
                            parameter = value.substring(parameterStart, pos)
                            localPos = pos + 1
                        } else {
                            val parameterStart = localPos
                            // An unquoted parameter runs up to the next ',' or ';' and is trimmed,
                            // so "max-age = 60 ;" still yields "60".
                            while (localPos < value.length && !",;".contains(value[localPos])) {
                                localPos++
                            }
                            parameter = value.substring(parameterStart, localPos).trim()
                        }
                    }
                    when {
                        "no-cache".equals(directive, ignoreCase = true) -> noCache = true
                        "no-store".equals(directive, ignoreCase = true) -> noStore = true
                        "max-age".equals(directive, ignoreCase = true) -> maxAgeSeconds = parameter.toNonNegativeInt(-1)
                        "s-maxage".equals(directive, ignoreCase = true) -> sMaxAgeSeconds = parameter.toNonNegativeInt(-1)
                        "private".equals(directive, ignoreCase = true) -> isPrivate = true
                        "public".equals(directive, ignoreCase = true) -> isPublic = true
                        "must-revalidate".equals(directive, ignoreCase = true) -> mustRevalidate = true
                        "max-stale".equals(directive, ignoreCase = true) -> maxStaleSeconds = parameter.toNonNegativeInt(Int.MAX_VALUE)
                        "min-fresh".equals(directive, ignoreCase = true) -> minFreshSeconds = parameter.toNonNegativeInt(-1)
                        "only-if-cached".equals(directive, ignoreCase = true) -> onlyIfCached = true
                        "no-transform".equals(directive, ignoreCase = true) -> noTransform = true
                        "immutable".equals(directive, ignoreCase = true) -> immutable = true
                    }
                }
                i++
            }
            // The order of arguments must match the constructor that newCacheControl picks by
            // count.
            return newCacheControl(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable,
                if (canUseHeaderValue) headerValue else null,
            )
        }

        /**
         * Finds the paragraph whose half-open range [startIndex, endIndex) contains index, using
         * binary search. It requires a non-empty list (last() throws otherwise) and index no
         * greater than the last end. For example, with [0,5) and [5,9), index 5 gives 1 and index
         * 9 also gives 1.
         */
        @JvmStatic
        fun findParagraphIndex(index: Int, paragraphs: List<ParagraphInfo>): Int {
            val lastEndIndex = paragraphs.last().endIndex
            require(index <= lastEndIndex) {
                "Index $index should be less or equal than last line's end $lastEndIndex"
            }
            var low = 0
            var high = paragraphs.size - 1
            while (low <= high) {
                val mid = (low + high).ushr(1)
                val paragraph = paragraphs[mid]
                val cmp =
                    when {
                        // The paragraph lies wholly after index, so the search moves left.
                        paragraph.startIndex > index -> 1
                        // Ends are exclusive, so a paragraph ending exactly at index lies before
                        // it and the search moves right.
                        paragraph.endIndex <= index -> -1
                        else -> 0
                    }

                when {
                    cmp < 0 -> {
                        low = mid + 1
                    }
                    cmp > 0 -> {
                        high = mid - 1
                    }
                    else -> {
                        return mid
                    }
                }
            }
            // The end of the last paragraph is outside every half-open range, yet it is accepted
            // and mapped to the last paragraph. Any other miss gives a negative value.
            val found = if (index == lastEndIndex) paragraphs.lastIndex else -(low + 1)
            // A negative result fails this check, so a miss, for example in a gap between
            // paragraphs, throws with the full list of ranges rather than returning.
            require(found in paragraphs.indices) {
                "Found paragraph index $found should be in range [0, ${paragraphs.size}).\n" +
                    "Debug info: index=$index, paragraphs=[${paragraphs.joinToString { "[${it.startIndex}, ${it.endIndex})" }}]"
            }
            return found
        }

        /**
         * Same search as findParagraphIndex, but over startLineIndex and endLineIndex, and without
         * preconditions. A miss returns the usual encoded insertion point instead of throwing.
         */
        @JvmStatic
        fun binarySearchLineIndex(
            lineIndex: Int,
            lineStarts: List<ParagraphInfo>,
        ): Int {
            var lo = 0
            var hi = lineStarts.size - 1

            while (lo <= hi) {
                val mid = (lo + hi).ushr(1) // safe from overflows
                val midVal = lineStarts[mid]

                when {
                    midVal.startLineIndex > lineIndex -> hi = mid - 1
                    midVal.endLineIndex <= lineIndex -> lo = mid + 1
                    else -> return mid
                }
            }
            // Encodes where lineIndex would go. For example, with line ranges [0,2) and [2,5),
            // lineIndex 7 ends with lo = 2 and returns -3. Callers recover the position as
            // -(result) - 1.
            return -(lo + 1)
        }

        /**
         * Checks min before max, so if min > max the result is min whenever value < min. For
         * example, clampInt(5, 10, 3) returns 10.
         */
        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        /**
         * Both comparisons are false for NaN, so a NaN value comes back unchanged.
         */
        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        /**
         * Rounds to the nearest whole µs, ms or s and right-aligns the result in six characters.
         * Seconds carry a trailing space so every unit ends up two characters wide. For example,
         * 1_500_000 ns becomes (1_500_000 + 500_000) / 1_000_000 = 2, shown as "  2 ms".
         */
        @JvmStatic
        fun formatDuration(nanos: Long): String {
            return when {
                // Integer division truncates toward zero, so negative values subtract half a unit
                // before dividing. For example, -1_500_000 gives -2 ms. The thresholds mirror the
                // positive side.
                nanos <= -999_500_000 -> "${(nanos - 500_000_000) / 1_000_000_000} s "
                nanos <= -999_500 -> "${(nanos - 500_000) / 1_000_000} ms"
                nanos <= 0 -> "${(nanos - 500) / 1_000} \u00b5s"
                // The cut-offs sit at 999.5 of a unit, so values that would round up to 1000 move
                // to the next unit instead. For example, 999_500 ns shows as 1 ms, not 1000 µs.
                nanos < 999_500 -> "${(nanos + 500) / 1_000} \u00b5s"
                nanos < 999_500_000 -> "${(nanos + 500_000) / 1_000_000} ms"
                else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
            }.let { "%6s".format(it) }
        }

        /**
         * Clamps height to at most 262142, or leaves it unbounded as Int.MAX_VALUE. Picks a width
         * cap from the height, then hands all four limits to f1.b_2.a and returns its Long.
         */
        @JvmStatic
        fun packSizeConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // The height keeps its full range; the width limit shrinks as the height needs more bits.
            var widthLimit = 262142
            // Height bounds above 262142 are lowered to it, except an unbounded maximum, which
            // stays Int.MAX_VALUE.
            val clampedMinHeight = min(minHeight, 262142)
            val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(maxHeight, 262142)
            // With an unbounded maximum height, the minimum decides how much room height needs.
            val heightToFit = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
            // Heights below 8191 leave the full 262142 width cap. For example, heightToFit 40000
            // falls in the second band and caps width at 32766, so minWidth 50000 becomes 32766.
            if (heightToFit >= 8191) {
                widthLimit = when {
                    heightToFit < 32767 -> 65534
                    heightToFit < 65535 -> 32766
                    heightToFit < 262143 -> 8190
                    else -> f1.b_2.l(heightToFit)
                }
            }
            // An unbounded maximum width stays Int.MAX_VALUE instead of being capped.
            val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) min(widthLimit, maxWidth) else Int.MAX_VALUE
            return f1.b_2.a(min(widthLimit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
        }

        /**
         * Mirror of packSizeConstraints: width is clamped to 262142 (or left unbounded), and its
         * size picks the height cap from the same bands.
         */
        @JvmStatic
        fun packSizeConstraintsReversed(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int,
        ): Long {
            // The width keeps its full range; the height limit shrinks as the width needs more bits.
            var heightLimit = 262142
            val clampedMinWidth = min(minWidth, 262142)
            val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
            val widthToFit = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
            if (widthToFit >= 8191) {
                heightLimit = when {
                    widthToFit < 32767 -> 65534
                    widthToFit < 65535 -> 32766
                    widthToFit < 262143 -> 8190
                    else -> f1.b_2.l(widthToFit)
                }
            }
            // An unbounded maximum height stays Int.MAX_VALUE; a bounded one and the minimum
            // height are both capped by heightLimit.
            val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) min(heightLimit, maxHeight) else Int.MAX_VALUE
            return f1.b_2.a(clampedMinWidth, clampedMaxWidth, min(heightLimit, minHeight), clampedMaxHeight)
        }

        /**
         * Measures every line and returns the widest. maxOf throws NoSuchElementException if the
         * layout reports zero lines.
         */
        @JvmStatic
        fun maxLineWidth(layout: StaticLayout): Float {
            return (0 until layout.lineCount).maxOf { lineIndex ->
                layout.getLineWidth(lineIndex)
            }
        }

        /**
         * Calls block for each non-empty line that starts before range.max, beginning with the
         * line that holds range.min. With lines [0,4), [4,4) and [4,9) and range 2..6, block gets
         * [0,4) and [4,9).
         */
        @JvmStatic
        fun forEachLineInRange(
            lines: ArrayList<ParagraphInfo>,
            range: TextRange,
            block: (ParagraphInfo) -> Unit,
        ) {
            // Relies on findParagraphIndex, so it throws if range.min is past the end of the last
            // line or falls in a gap.
            val startLine = findParagraphIndex(range.min, lines)

            for (lineIndex in startLine until lines.size) {
                val line = lines[lineIndex]
                if (line.startIndex >= range.max) break // Stop when we have covered the range.

                // Zero-length lines are passed over, but the walk continues past them.
                if (line.startIndex != line.endIndex) block(line)
            }
        }

        /**
         * Maps a vertical position to the line whose [top, bottom) contains it. The list must be
         * non-empty, because last() is read before the search.
         */
        @JvmStatic
        fun findLineIndexForY(lines: ArrayList<ParagraphInfo>, lineTop: Float): Int {
            // Positions at or above zero clamp to the first line, and positions at or below the
            // last bottom clamp to the last line, so only interior positions are searched.
            if (lineTop <= 0) return 0
            if (lineTop >= lines.last().bottom) return lines.lastIndex

            var start = 0
            var end = lines.lastIndex
            var mid: Int
            while (start <= end) {
                mid = (start + end) ushr 1
                val line = lines[mid]
                when {
                    line.top > lineTop -> end = mid - 1 // looking above this range
                    line.bottom <= lineTop -> start = mid + 1 // looking below this range
                    else -> return mid
                }
            }
            // Reached only when lineTop falls in a gap between one line's bottom and the next
            // line's top; the result is an insertion point encoded as -(start + 1).
            return -(start + 1)
        }

        /**
         * Builds a left-to-right StaticLayout over the whole text. It uses no extra line spacing
         * (add 0, multiplier 1) and includes font padding. The ellipsis width is the same as the
         * layout width. With the defaults, the line count is unlimited and nothing is truncated.
         */
        @JvmStatic
        fun buildStaticLayout(
            text: CharSequence,
            paint: TextPaint,
            width: Int,
            maxLines: Int = Int.MAX_VALUE,
            ellipsize: TextUtils.TruncateAt? = null,
        ): StaticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0f, 1f)
            .setIncludePad(true)
            .setEllipsize(ellipsize)
            .setEllipsizedWidth(width)
            .setMaxLines(maxLines)
            .build()

        /**
         * Gives each NetworkType a fixed code; intToNetworkType must map the same codes back, or
         * stored values decode to a different type.
         */
        @JvmStatic
        fun networkTypeToInt(networkType: NetworkType): Int {
            return when(networkType) {
                NetworkType.NOT_REQUIRED -> 0
                NetworkType.CONNECTED -> 1
                NetworkType.UNMETERED -> 2
                NetworkType.NOT_ROAMING -> 3
                NetworkType.METERED -> 4
                else -> {
                    // TEMPORARILY_UNMETERED gets code 5 only on SDK 30 and above; on older SDKs
                    // the check fails and it throws, like any other unknown type.
                    if (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED) {
                        5
                    }
                    else {
                        throw IllegalArgumentException("Could not convert $networkType to int")
                    }
                }
            }
        }

        /**
         * Inverse of networkTypeToInt. Code 5 decodes only on SDK 30 and above; on older devices
         * it throws rather than falling back to another type.
         */
        @JvmStatic
        fun intToNetworkType(value: Int): NetworkType {
            return when(value) {
                0 -> NetworkType.NOT_REQUIRED
                1 -> NetworkType.CONNECTED
                2 -> NetworkType.UNMETERED
                3 -> NetworkType.NOT_ROAMING
                4 -> NetworkType.METERED
                5 -> {
                    if (Build.VERSION.SDK_INT >= 30)
                        NetworkType.TEMPORARILY_UNMETERED
                    else {
                        throw IllegalArgumentException("Could not convert $value to NetworkType")
                    }
                }
                else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
            }
        }

        /**
         * Reads the format written by serializeNetworkRequest: a count and that many transport
         * ints, then a count and that many capability ints. An empty array decodes to
         * NetworkRequestCompat(null), the counterpart of the empty array written for a missing
         * request. Stream errors are not caught here.
         */
        @JvmStatic
        fun deserializeIntPair(bytes: ByteArray): NetworkRequestCompat {
            if (bytes.isEmpty()) {
                return NetworkRequestCompat(null)
            }
            val byteArrayInputStream = ByteArrayInputStream(bytes)
            return byteArrayInputStream.use { inputStream ->
                ObjectInputStream(inputStream).use { objectInputStream ->
                    val transportCount = objectInputStream.readInt()
                    // Reads must follow the write order exactly, transports before capabilities,
                    // because the stream carries no field names.
                    val transports = IntArray(transportCount) { objectInputStream.readInt() }

                    val capabilityCount = objectInputStream.readInt()
                    val capabilities = IntArray(capabilityCount) { objectInputStream.readInt() }

                    // Returns from the whole function out of the nested use blocks; both streams
                    // are still closed. The arguments go to h5.j_2.o with capabilities first.
                    return h5.j_2.o(capabilities, transports)
                }
            }
        }

        /**
         * Rebuilds the trigger set written by serializeTriggers: a count, then for each trigger a
         * UTF URI string and a descendants flag. LinkedHashSet keeps the written order. An empty
         * array gives an empty set.
         */
        @JvmStatic
        fun deserializeUriTriggers(bytes: ByteArray): LinkedHashSet<ContentUriTrigger> {
            val set = LinkedHashSet<ContentUriTrigger>()
            if (bytes.isEmpty()) return set

            ByteArrayInputStream(bytes).use { inputStream ->
                try {
                    ObjectInputStream(inputStream).use { objectInputStream ->
                        val count = objectInputStream.readInt()
                        for (i in 0 until count) {
                            val uri = Uri.parse(objectInputStream.readUTF())
                            val isDescendants = objectInputStream.readBoolean()
                            set.add(ContentUriTrigger(uri, isDescendants))
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            return set
        }

        /**
         * Writes the trigger count, then each URI as a UTF string followed by its descendants
         * flag; deserializeUriTriggers reads them back in that order. An empty set becomes an
         * empty array, which reads back as an empty set.
         */
        @JvmStatic
        fun serializeTriggers(triggers: Set<ContentUriTrigger>): ByteArray {
            if (triggers.isEmpty()) return byteArrayOf()

            ByteArrayOutputStream().use { outputStream ->
                ObjectOutputStream(outputStream).use { objectOutputStream ->
                    objectOutputStream.writeInt(triggers.size)
                    for (authority in triggers) {
                        objectOutputStream.writeUTF(authority.uri.toString())
                        objectOutputStream.writeBoolean(authority.isTriggeredForDescendants)
                    }
                }

                // The inner use has already closed the ObjectOutputStream, which flushes its
                // buffered data into outputStream; reading the bytes any earlier could lose data.
                return outputStream.toByteArray()
            }
        }

        /**
         * Writes the transport ints from h5.k_2.y and the capability ints from h5.k_2.v, each list
         * prefixed by its count. deserializeIntPair reads them back in that order.
         */
        @JvmStatic
        fun serializeNetworkRequest(requestCompat: NetworkRequestCompat): ByteArray {
            // When requestCompat.a is null, the result is an empty array, which deserializeIntPair
            // turns back into NetworkRequestCompat(null).
            val request: NetworkRequest = requestCompat.a ?: return byteArrayOf()

            ByteArrayOutputStream().use { outputStream ->
                ObjectOutputStream(outputStream).use { objectOutputStream ->
                    val transportPrimitives = h5.k_2.y(request)
                    val capabilityPrimitives = h5.k_2.v(request)

                    objectOutputStream.writeInt(transportPrimitives.size)
                    for (transport in transportPrimitives) {
                        objectOutputStream.writeInt(transport)
                    }
                    objectOutputStream.writeInt(capabilityPrimitives.size)
                    for (capability in capabilityPrimitives) {
                        objectOutputStream.writeInt(capability)
                    }
                }
                return outputStream.toByteArray()
            }
        }

        /**
         * Codes 0 to 5 must stay in step with stateToInt; any other code throws.
         */
        @JvmStatic
        fun intToState(value: Int): State {
            return when(value) {
                0 -> State.ENQUEUED
                1 -> State.RUNNING
                2 -> State.SUCCEEDED
                3 -> State.FAILED
                4 -> State.BLOCKED
                5 -> State.CANCELLED
                else -> throw IllegalArgumentException("Could not convert $value to State")
            }
        }

        /**
         * The when is exhaustive over State, so adding an enum constant stops compilation until it
         * is given a code here and in intToState.
         */
        @JvmStatic
        fun stateToInt(state: State): Int {
            return when(state) {
                State.ENQUEUED -> 0
                State.RUNNING -> 1
                State.SUCCEEDED -> 2
                State.FAILED -> 3
                State.BLOCKED -> 4
                State.CANCELLED -> 5
            }
        }

        /**
         * Only codes 0 and 1 are defined; anything else throws IllegalArgumentException.
         */
        @JvmStatic
        fun intToBackoffPolicy(value: Int): BackoffPolicy {
            return when(value) {
                0 -> BackoffPolicy.EXPONENTIAL
                1 -> BackoffPolicy.LINEAR
                else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
            }
        }

        /**
         * Only codes 0 and 1 are defined; anything else throws IllegalArgumentException.
         */
        @JvmStatic
        fun intToOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy {
            return when(value) {
                0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
                else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
            }
        }

        /**
         * Logs at FINE level on TaskRunner's logger, with msg left-aligned and padded to 22
         * characters so task names line up: queue name, message, colon, task name.
         */
        @JvmStatic
        fun logDebugMessage(
            task: Task,
            queue: TaskQueue,
            msg: String,
        ) {
            TaskRunner.logger.fine("${queue.name} ${"%-22s".format(msg)}: ${task.name}")
        }

        /**
         * Wraps NavigationTopBar in AppTheme(false) and passes the click callback through
         * unchanged.
         */
        @JvmStatic
        @Composable
        fun ToolbarNavigation(onNavigationClick: () -> Unit) {
            AppTheme(false) {
                NavigationButton(
                    onNavigationClick = onNavigationClick,
                )
            }
        }

        /**
         * Renders one deposit method as a bordered, rounded button with icon, title and
         * description, followed by a 16 dp spacer. showLogo sets the colours and the button's
         * enabled flag. isEnabled only decides whether a click reaches onDepositMethodClick.
         */
        @JvmStatic
        @Composable
        fun DepositMethodCard(
            modifier: Modifier = Modifier,
            isEnabled: Boolean,
            showLogo: Boolean,
            methodTitle: String,
            methodDescription: String,
            icon: Painter,
            onDepositMethodClick: () -> Unit,
        ) {
            // When showLogo is false, icon, title and description switch to fixed colours in place
            // of theme colours.
            val cardColor = if (showLogo) AppColors.accent() else Color(0xFFC3C9C8)
            val textColor = if (showLogo) AppColors.textPrimary() else Color(0xFFC3C9C8)
            val descriptionColor = if (showLogo) AppColors.textSecondary() else Color(0xFF707781)

            Column(modifier = modifier) {
                // A button can look enabled and receive clicks while isEnabled is false; in that
                // case the click is dropped inside onClick.
                Button(
                    onClick = { if (isEnabled) onDepositMethodClick() },
                    modifier = modifier.fillMaxWidth(),
                    enabled = showLogo,
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.surface(),
                        contentColor = AppColors.textPrimary(),
                        disabledContainerColor = AppColors.surface(),
                        disabledContentColor = AppColors.textSecondary(),
                    ),
                    border = BorderStroke(1.dp, ColorTokens.borderSecondary.color()),
                    contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = icon,
                            contentDescription = null,
                            tint = cardColor,
                        )
                        Column {
                            Text(text = methodTitle, color = textColor)
                            Text(text = methodDescription, color = descriptionColor)
                        }
                    }
                }
                Spacer(modifier = modifier.height(16.dp))
            }
        }

        /**
         * Shows an info icon with a title and caption, then an enter button and a get button wired
         * to clicks.onEnterClick and clicks.onGetClick. The test tags let UI tests find each
         * button.
         */
        @JvmStatic
        @Composable
        fun LeiCodeSection(
            modifier: Modifier = Modifier,
            clicks: LeiCodeClicks,
        ) {
            // Background and border share the same 8 dp rounded shape. Padding comes last, so the
            // content sits 16 dp inside the border.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .background(
                        color = ColorTokens.surfaceSecondary.color(),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .border(
                        1.dp,
                        ColorTokens.borderPrimary.color(),
                        RoundedCornerShape(8.dp),
                    ).padding(16.dp),
            ) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Icon(
                        painter = painterResource(2131231360),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AppColors.infoIcon,
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(
                            text = stringResource(2132018088),
                            style = AppTypography.title(),
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        Text(
                            text = stringResource(2132018087),
                            color = AppColors.textSecondary(),
                            style = AppTypography.caption(),
                        )
                    }
                }

                Spacer(modifier = Modifier.size(16.dp))

                PrimaryButton(
                    text = stringResource(2132018078),
                    onClick = clicks.onEnterClick,
                    testTag = "enterLeiCodeClick",
                )

                Spacer(modifier = Modifier.height(8.dp))

                SecondaryButton(
                    text = stringResource(2132018079),
                    onClick = clicks.onGetClick,
                    testTag = "getLeiCodeClick",
                )
            }
        }

        /**
         * Shows a title, a subtitle and a current/maximum figure with a status icon, followed by a
         * 16 dp divider in surface colour. Values are shown as given, with a percent sign added
         * when isPercentage is true.
         */
        @JvmStatic
        @Composable
        fun AmountSummary(
            title: String,
            subtitle: String,
            currentProgress: Int,
            maxProgress: Int,
            isPercentage: Boolean,
        ) {
            // True once the current value reaches or passes the maximum. For example, 100 of 100
            // gives true and swaps both the icon and its tint.
            val showProgress = currentProgress >= maxProgress

            Column(
                modifier =
                    Modifier
                        .background(
                            color = AppColors.surface(),
                            shape = RectangleShape,
                        ).padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 24.dp,
                        ),
            ) {
                Row {
                    Text(
                        text = title,
                        style = AppTypography.body(),
                    )
                }

                Row {
                    // The subtitle column takes two thirds of the row and the progress column one
                    // third, by weight.
                    Column(
                        modifier = Modifier.weight(2f).fillMaxWidth(),
                    ) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.align(Alignment.Start).padding(top = 4.dp),
                            color = AppColors.textTertiary(),
                            style = AppTypography.caption(),
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1f).align(Alignment.Bottom),
                    ) {
                        val progressIcon =
                            if (showProgress) {
                                painterResource(2131230977)
                            } else {
                                painterResource(2131231360)
                            }
                        Icon(
                            painter = progressIcon,
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .align(Alignment.End)
                                    .size(24.dp),
                            tint =
                                if (showProgress) {
                                    colorResource(2131099848)
                                } else {
                                    AppColors.iconTint()
                                },
                        )
                        Row(
                            modifier =
                                Modifier
                                    .padding(top = 8.dp)
                                    .align(Alignment.End),
                        ) {
                            // Renders, for example, "40%" followed by " / 100%" when isPercentage
                            // is true, or "40" and " / 100" when it is false.
                            Text(
                                text =
                                    if (isPercentage) {
                                        "$currentProgress%"
                                    } else {
                                        currentProgress.toString()
                                    },
                                color = AppColors.textPrimary(),
                                lineHeight = 18.sp,
                                maxLines = 1,
                                style = AppTypography.title(),
                            )
                            Text(
                                text =
                                    if (isPercentage) {
                                        " / $maxProgress%"
                                    } else {
                                        " / $maxProgress"
                                    },
                                color = AppColors.textTertiary(),
                                lineHeight = 18.sp,
                                maxLines = 1,
                                style = AppTypography.title(),
                            )
                        }
                    }
                }
            }
            SectionDivider(
                color = AppColors.surface(),
                thickness = 16.dp,
            )
        }

        /**
         * Shows an optional bar chart, a title, an optional chevron icon and a description. The
         * row is clickable, and the chevron shown, only when onClick is non-null.
         */
        @JvmStatic
        @Composable
        fun InfoRow(
            modifier: Modifier,
            title: String,
            description: String,
            pieChart: PieChart2?,
            onClick: (() -> Unit)?,
        ) {
            val clickModifier = Modifier.clickable { onClick?.invoke() }

            // thenIfNotNull adds the click modifier only for a non-null onClick. Because clickable
            // comes before padding, the padded area also responds to clicks.
            Row(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .thenIfNotNull(if (onClick != null) clickModifier else null)
                        .padding(horizontal = 16.dp, vertical = 16.dp),
            ) {
                Column {
                    // The bar chart is drawn only when pieChart exists and has at least one value,
                    // so an empty chart leaves just the spacer above the title.
                    if (pieChart != null && pieChart.values.isNotEmpty()) {
                        HorizontalBarChart(pieChart.values, pieChart.colors)
                    }
                    Spacer(modifier = Modifier.size(8.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f),
                            style = AppTypography.title(),
                        )
                        if (onClick != null) {
                            Spacer(modifier = Modifier.size(8.dp))
                            Icon(
                                painter = painterResource(2131230944),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = AppColors.iconTint(),
                            )
                        }
                    }
                    Text(
                        text = description,
                        color = AppColors.textSecondary(),
                        style = AppTypography.body(),
                    )
                }
            }
        }

        /**
         * Works out whether the method supports the chosen currency, its limits for that currency,
         * and a state from those limits and the parsed amount. It shows DepositMethodCard only for
         * supported currencies. remember keys rebuild each derived value when its inputs change.
         */
        @JvmStatic
        @Composable
        fun SwitchableComposable(
            selectedCurrency: String,
            inputAmount: String,
            depositMethod: DepositMethod,
            onDepositMethodClick: (DepositMethod) -> Unit,
        ) {
            val methodDescription = stringResource(depositMethod.id.methodDescriptionResId)
            val isAvailable = remember(depositMethod, selectedCurrency) {
                derivedStateOf { depositMethod.supportsCurrency(selectedCurrency) }
            }
            val limits = remember(depositMethod, selectedCurrency) {
                derivedStateOf { depositMethod.limitsFor(selectedCurrency) }
            }
            // toBigDecimalOrNull yields null for empty or non-numeric input, and that null is what
            // DepositMethodState.from receives.
            val amount = remember(inputAmount) {
                derivedStateOf { inputAmount.toBigDecimalOrNull() }
            }
            // Keyed on the limits state object itself, which is recreated whenever the method or
            // the currency changes.
            val state = remember(depositMethod, inputAmount, limits) {
                derivedStateOf { DepositMethodState.from(limits.value, amount.value) }
            }
            // The state shown by the card follows the computed state through the effects below.
            val displayedState = remember { mutableStateOf(state.value) }
            // Runs again whenever a new limits object is created, so a currency or method change
            // copies the current state into displayedState.
            LaunchedEffect(limits) {
                displayedState.value = state.value
            }
            // Runs again whenever the computed state changes, so the displayed state follows it
            // after each amount edit.
            LaunchedEffect(state.value) {
                displayedState.value = state.value
            }
            // The text comes from the limits, the computed state and the method's base description
            // string.
            val description = remember(displayedState.value, limits) {
                derivedStateOf { limits.value.describe(state.value, methodDescription) }
            }

            // Unsupported currencies render nothing. When the card is shown, clicks count only
            // while the computed state is ENABLED, and colours follow displayedState.
            if (isAvailable.value) {
                DepositMethodCard(
                    isEnabled = state.value == DepositMethodState.ENABLED,
                    showLogo = displayedState.value == DepositMethodState.ENABLED,
                    methodTitle = stringResource(depositMethod.id.methodTitleResId),
                    methodDescription = description.value,
                    icon = depositMethod.id.getIconPainter(),
                    onDepositMethodClick = { onDepositMethodClick(depositMethod) },
                )
            }
        }
    }
}
