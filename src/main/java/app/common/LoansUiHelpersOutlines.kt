// Moved aside from LoansUiHelpers.kt (app.common), unchanged, and not in the build: members that nothing in the
// tree calls. Copies of library internals under R8 names: Compose's slot-table group walk and packed
// float pairs, okio's byte-string option trie, precondition checks, a lazy-list scroll position, the
// view-translation callback, OkHttp's TLS version lookup, a config default lookup; and the abstract
// callbacks of a drag helper (ViewDragHelper.Callback's shape) that no class extends.

package app.common

import I.J_2
import I0.l1_2
import W.R0_2
import Zf.X_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.LongSparseArray
import android.view.View
import android.view.translation.ViewTranslationResponse
import E.k_2
import E.x_2
import java.util.Locale
import kotlin.math.roundToLong

object LoansUiHelpersOutlines {

        // region Composition helpers

        /**
         * Ends groups on the reader until [index] lies inside the current parent group,
         * moving the applier up for every node group that is left.
         */
        @JvmStatic
        fun exitGroupsUntil(reader: R0_2, applier: W.d_2, index: Int) {
            // Each pass leaves exactly one group, so the loop repeats once for every level between
            // the reader's current parent and the group that holds index.
            while (true) {
                val parent = reader.v_3
                // The walk stops once index lies strictly between v_3 and u. The second test
                // covers index 0 under a parent of 0, which the strict first test can never
                // accept.
                if (index > parent && index < reader.u || parent == 0 && index == 0) {
                    return
                }
                // Keep the order J(), then the w test on v_3, then i(). The test reads v_3 between
                // the two calls, and applier.j() runs only for groups where it holds.
                reader.J()
                if (reader.w(reader.v_3)) {
                    applier.j()
                }
                reader.i()
            }
        }

        /**
         * Converts two ints packed into a long into two floats packed the same way.
         */
        @JvmStatic
        fun intPairToFloatPair(packed: Long): Long {
            // Each half is read as a signed int before it becomes a float. For example, an upper
            // half of 3 and a lower half of -1 give 3.0f above and -1.0f below.
            val high = java.lang.Float.floatToRawIntBits((packed shr 32).toInt().toFloat()).toLong()
            // The lower bits are masked after floatToRawIntBits so that a negative float's sign
            // extension cannot overwrite the upper half when the two halves are or-ed together.
            return (java.lang.Float.floatToRawIntBits((packed and 0xffffffffL).toInt().toFloat()).toLong() and 0xffffffffL) or (high shl 32)
        }

        // endregion

        // region Byte string options

        /**
         * Writes the trie node for the sorted byte strings in [fromIndex, toIndex) at
         * [byteStringOffset] into [node]; child nodes are built recursively.
         */
        @JvmStatic
        fun buildTrie(
            nodeOffset: Long,
            node: og.h_2,
            byteStringOffset: Int,
            byteStrings: List<og.k_2>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<Int>
        ) {
            // The range must be non-empty, and every entry's d() must be at least
            // byteStringOffset. Either failure throws IllegalArgumentException.
            var from = fromIndex
            if (from >= toIndex) {
                throw IllegalArgumentException("Failed requirement.")
            }
            for (i in from until toIndex) {
                if (byteStrings[i].d() < byteStringOffset) {
                    throw IllegalArgumentException("Failed requirement.")
                }
            }
            // Because the range is sorted, comparing only its first and last entries at this
            // offset tells whether all entries share the same byte there.
            var fromValue = byteStrings[from]
            val toValue = byteStrings[toIndex - 1]
            val prefixIndex: Int
            // An entry whose d() equals the offset becomes this node's prefix match. Its caller
            // index is kept and the entry is skipped. Otherwise, -1 records that there is no
            // match.
            if (byteStringOffset == fromValue.d()) {
                prefixIndex = indexes[from]
                from++
                fromValue = byteStrings[from]
            } else {
                prefixIndex = -1
            }
            // If the first and last bytes differ, a select node is written. If they agree, the
            // code falls through to a scan node.
            if (fromValue.i(byteStringOffset) != toValue.i(byteStringOffset)) {
                // Select node: one branch per distinct byte at this offset.
                var selectChoiceCount = 1
                // The count starts at 1 and rises at each change between neighbours. For example,
                // bytes a, a, b, c give 3 choices.
                for (i in from + 1 until toIndex) {
                    if (byteStrings[i - 1].i(byteStringOffset) != byteStrings[i].i(byteStringOffset)) {
                        selectChoiceCount++
                    }
                }
                // Children are placed after this node's two header values and its count choice
                // bytes plus count targets, which is 2 + count * 2.
                val childNodesOffset = node.d / 4L + nodeOffset + 2 + selectChoiceCount * 2
                node.b0(selectChoiceCount)
                node.b0(prefixIndex)
                // Each distinct byte is written once, in sorted order, so the choices line up with
                // the targets written below.
                for (i in from until toIndex) {
                    val rangeByte = byteStrings[i].i(byteStringOffset)
                    if (i == from || rangeByte != byteStrings[i - 1].i(byteStringOffset)) {
                        node.b0(rangeByte.toInt() and 0xff)
                    }
                }
                // Children go into a separate buffer and are appended with R only after every
                // target is written. This is why each target offset is taken from childNodes.d
                // before its recursive call.
                val childNodes = og.h_2()
                var rangeStart = from
                // This loop finds each run of entries that share the same byte at this offset.
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart].i(byteStringOffset)
                    var rangeEnd = rangeStart + 1
                    while (true) {
                        if (rangeEnd >= toIndex) {
                            rangeEnd = toIndex
                            break
                        }
                        if (rangeByte != byteStrings[rangeEnd].i(byteStringOffset)) {
                            break
                        }
                        rangeEnd++
                    }
                    // A run of one entry that ends right after this byte is written as its caller
                    // index. Any other run gets a negated child offset, which keeps it apart from
                    // a non-negative index, and recurses one byte deeper.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].d()) {
                        node.b0(indexes[rangeStart])
                    } else {
                        node.b0((childNodes.d / 4L + childNodesOffset).toInt() * -1)
                        buildTrie(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }
                    rangeStart = rangeEnd
                }
                node.R(childNodes)
                return
            }
            // Scan node: the common prefix of all byte strings in range.
            val min = minOf(fromValue.d(), toValue.d())
            // The count covers bytes where the first and last entries agree, starting at the
            // offset and ending at the smaller of their d() values.
            var prefixLength = 0
            for (i in byteStringOffset until min) {
                if (fromValue.i(i) != toValue.i(i)) {
                    break
                }
                prefixLength++
            }
            // Children start after the two header values, the prefixLength bytes and the one
            // target.
            val childNodesOffset = node.d / 4L + nodeOffset + 2 + prefixLength + 1L
            // The length is written negated so that a reader can tell a scan node from a select
            // node, whose positive count goes in the same slot.
            node.b0(-prefixLength)
            node.b0(prefixIndex)
            val prefixEnd = byteStringOffset + prefixLength
            for (i in byteStringOffset until prefixEnd) {
                node.b0(fromValue.i(i).toInt() and 0xff)
            }
            // A single remaining entry must end exactly at prefixEnd, or IllegalStateException is
            // thrown. Its caller index becomes the target.
            if (from + 1 == toIndex) {
                if (prefixEnd != byteStrings[from].d()) {
                    throw IllegalStateException("Check failed.")
                }
                node.b0(indexes[from])
                return
            }
            // With more than one entry left, a single child continues matching at prefixEnd.
            val childNodes = og.h_2()
            node.b0((childNodes.d / 4L + childNodesOffset).toInt() * -1)
            buildTrie(childNodesOffset, childNodes, prefixEnd, byteStrings, from, toIndex, indexes)
            node.R(childNodes)
        }

        /**
         * Builds the options with their lookup trie from the given byte strings.
         */
        @JvmStatic
        fun buildOptions(vararg byteStrings: og.k_2): og.B_2 {
            // An empty input yields no options and the trie [0, -1], which is a select node with
            // zero choices and no prefix match.
            if (byteStrings.isEmpty()) {
                return og.B_2(arrayOf<og.k_2>(), intArrayOf(0, -1))
            }
            // The list is sorted, and indexes maps each sorted position back to the caller's
            // position. For example, inputs [b, a] sort to [a, b] with indexes [1, 0].
            val list = byteStrings.toMutableList()
            list.sort()
            val indexes = ArrayList<Int>(list.size)
            for (i in 0 until list.size) {
                indexes.add(-1)
            }
            for ((callerIndex, byteString) in byteStrings.withIndex()) {
                indexes[list.binarySearch(byteString)] = callerIndex
            }
            // After sorting, the smallest d() comes first, so checking list[0] covers every entry.
            if (list[0].d() <= 0) {
                throw IllegalArgumentException("the empty byte string is not a supported option")
            }
            // Drop options that can never be selected because an earlier prefix wins.
            var prefixPosition = 0
            while (prefixPosition < list.size) {
                val prefix = list[prefixPosition]
                var position = prefixPosition + 1
                while (position < list.size) {
                    val byteString = list[position]
                    if (!byteString.m(0, prefix, prefix.d())) {
                        break
                    }
                    if (byteString.d() == prefix.d()) {
                        throw IllegalArgumentException("duplicate option: $byteString")
                    }
                    if (indexes[position] > indexes[prefixPosition]) {
                        list.removeAt(position)
                        indexes.removeAt(position)
                        continue
                    }
                    position++
                }
                prefixPosition++
            }
            val trieBytes = og.h_2()
            buildTrie(0L, trieBytes, 0, list, 0, list.size, indexes)
            // The buffer is read back as ints, trieBytes.d / 4 of them. The returned options keep
            // the caller's original order, not the sorted one.
            val trie = IntArray((trieBytes.d / 4).toInt())
            for (i in trie.indices) {
                trie[i] = trieBytes.readInt()
            }
            return og.B_2(arrayOf(*byteStrings), trie)
        }

        // endregion

        // region Preconditions

        @JvmStatic
        fun requireWithMessage(message: String?, condition: Boolean) {
            // A null message becomes the text "null" through toString().
            if (!condition) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun requireTrue(condition: Boolean) {
            // This throws with no message.
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkInRange(value: Int, lower: Int, upper: Int, name: String?) {
            // Both bounds are inclusive, so lower and upper themselves pass. The too-low test runs
            // first.
            if (value < lower) {
                val locale = Locale.US
                val message = "$name is out of range of [$lower, $upper] (too low)"
                throw IllegalArgumentException(message)
            }
            if (value > upper) {
                val locale = Locale.US
                val message = "$name is out of range of [$lower, $upper] (too high)"
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun requireNonNegative(value: Int) {
            // Zero passes, and only negative values throw.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNullWithMessage(value: Any?, message: String?) {
            // A null value throws NullPointerException rather than IllegalArgumentException.
            if (value == null) {
                throw NullPointerException(message.toString())
            }
        }

        @JvmStatic
        fun checkState(message: String?, condition: Boolean) {
            // The message goes to IllegalStateException as given, even when it is null.
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        // endregion

        // region Misc helpers

        /**
         * Scroll position of a pager: whole pages plus the rounded offset of the current page.
         */
        @JvmStatic
        fun scrollPosition(state: J_2): Long {
            // Worked example: i() = 2, m() = 100 and t() = 0.25 give 200 + 25 = 225. Only the
            // fractional part is rounded.
            val pagesOffset = state.i().toLong() * state.m()
            return (state.d.c.t() * state.m()).roundToLong() + pagesOffset
        }

        /**
         * Hands translated texts to the semantics action of the matching nodes.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun applyTranslations(contentCapture: k0.d_2, responses: LongSparseArray<ViewTranslationResponse>) {
            // Responses are visited by index. Each step skips quietly on null: the response, its
            // value, the text, the node found by key.toInt(), node.a, the action and the callback.
            // The callback's result is ignored.
            val size = responses.size()
            for (index in 0 until size) {
                val key = responses.keyAt(index)
                val response = responses.get(key)
                if (response != null) {
                    val value = k0.b_2.a(response)
                    if (value != null) {
                        val text = value.text
                        if (text != null) {
                            val node = contentCapture.d().b(key.toInt()) as l1_2?
                            if (node != null) {
                                val semanticsNode = node.a
                                if (semanticsNode != null) {
                                    val actionKey = P0.i.k
                                    val action = getOrDefault(semanticsNode.d, actionKey) as P0.a_2?
                                    if (action != null) {
                                        val callback = action.b as Function1<androidx.compose.ui.text.AnnotatedString, Boolean>?
                                        if (callback != null) {
                                            callback.invoke(androidx.compose.ui.text.AnnotatedString(text.toString()))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Walks the context wrappers until an activity is found.
         */
        @JvmStatic
        fun findActivity(context: Context): Activity? {
            // This unwraps one baseContext per call. It returns null once the chain reaches a
            // context that is neither an Activity nor a ContextWrapper.
            if (context is Activity) {
                return context
            }
            if (context is ContextWrapper) {
                val baseContext = context.baseContext
                return findActivity(baseContext)
            }
            return null
        }

        @JvmStatic
        fun tlsVersionForJavaName(javaName: String): X_2 {
            // Matching is exact and case-sensitive. "TLSv1" maps to TLS_1_0, and any other name
            // throws with the name in the message.
            return when (javaName) {
                "TLSv1.1" -> X_2.TLS_1_1
                "TLSv1.2" -> X_2.TLS_1_2
                "TLSv1.3" -> X_2.TLS_1_3
                "TLSv1" -> X_2.TLS_1_0
                "SSLv3" -> X_2.SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
            }
        }

        /**
         * Value stored for [key], or the shared default when absent.
         */
        @JvmStatic
        fun getOrDefault(config: P0.j_2, key: P0.x_2): Any? {
            // A missing key and a stored null both produce the default, and P0.k_2.f is invoked
            // anew on each such call.
            val value = config.c.d(key)
            return value ?: P0.k_2.f.invoke()
        }

        // endregion
}

/**
 * Subclasses must supply the six abstract callbacks. The two ranges return 0 and onCaptured does
 * nothing unless overridden.
 */
abstract class LoansUiHelpersDragCallbacks {

    // region Drag callbacks

    abstract fun onReleased(view: View, velocityX: Float, velocityY: Float)

    abstract fun canCapture(view: View, pointerId: Int): Boolean

    abstract fun clampX(view: View, position: Int): Int

    abstract fun clampY(view: View, position: Int): Int

    open fun horizontalRange(view: View): Int {
        return 0
    }

    /**
     * Unlike horizontalRange, this method takes no view.
     */
    open fun verticalRange(): Int {
        return 0
    }

    open fun onCaptured(view: View, pointerId: Int) {}

    abstract fun onStateChanged(state: Int)

    abstract fun onPositionChanged(view: View, x: Int, y: Int)

    // endregion
}

/**
 * The alias is private, so it adds no name to app.common outside this file.
 */
private typealias s_2Alias = androidx.compose.ui.Modifier
