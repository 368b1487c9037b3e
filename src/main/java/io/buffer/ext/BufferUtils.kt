package io.buffer.ext

import og.B_2
import og.H_2
import og.h_2

/** ASCII bytes of the lowercase hexadecimal digits. */
@JvmField
val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".toByteArray()

/**
 * Returns true if the bytes starting at [segmentPos] in [segment], continuing into the following
 * segments, equal [bytes] from index 1 up to [bytesLimit].
 */
internal fun rangeEquals(
    segment: H_2,
    segmentPos: Int,
    bytes: ByteArray,
    bytesLimit: Int
): Boolean {
    var segment = segment
    var segmentPos = segmentPos
    var segmentLimit = segment.c
    var segmentData = segment.a

    var i = 1
    while (i < bytesLimit) {
        // At the end of a segment, the walk moves to the next one. The range must lie inside the
        // buffered data, because a missing next segment throws.
        if (segmentPos == segmentLimit) {
            segment = segment.f!!
            segmentData = segment.a
            segmentPos = segment.b
            segmentLimit = segment.c
        }

        if (segmentData[segmentPos] != bytes[i]) {
            return false
        }

        segmentPos++
        i++
    }

    return true
}

/** Reads the text up to the newline at [newline] and consumes the line terminator, also a preceding '\r'. */
internal fun h_2.readUtf8Line(newline: Long): String {
    // The newline > 0 check keeps q(-1) from being read for an empty line. For example, "ab\r\n"
    // with newline 3 reads the 2 bytes "ab" and skips "\r\n".
    if (newline > 0L && q(newline - 1L) == '\r'.code.toByte()) {
        val result = y(newline - 1L, Charsets.UTF_8)
        skip(2L)
        return result
    }

    val result = y(newline, Charsets.UTF_8)
    skip(1L)
    return result
}

/**
 * Walks the trie of [options] along the buffered bytes and returns the index of the longest matching
 * option, -1 if none matches, or -2 if [selectTruncated] is set and the buffer ran out first.
 */
internal inline fun h_2.select(options: B_2, selectTruncated: Boolean): Int {
    // An empty buffer matches nothing.
    val head = c ?: return if (selectTruncated) -2 else -1

    var s: H_2? = head
    var data = head.a
    var pos = head.b
    var limit = head.c

    val trie = options.d
    var triePos = 0

    var prefixIndex = -1

    navigateTrie@ while (true) {
        // Every node starts with two ints. The first is its kind: -n means scan n bytes, and n
        // means select among n choices. The second is the option index if the path so far is
        // itself an option, or -1.
        val scanOrSelect = trie[triePos++]

        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        val nextStep: Int

        if (s == null) {
            break@navigateTrie
        } else if (scanOrSelect < 0) {
            // Scan node: the following bytes must match the trie bytes one after another.
            val trieLimit = triePos + -scanOrSelect
            while (true) {
                val byte = data[pos++].toInt() and 0xff
                if (byte != trie[triePos++]) {
                    return prefixIndex
                }

                val scanComplete = triePos == trieLimit

                if (pos == limit) {
                    s = s!!.f!!
                    pos = s.b
                    limit = s.c
                    data = s.a

                    // The segments form a ring, so getting back to head means every buffered byte
                    // was read. An unfinished scan then ends as truncated.
                    if (s === head) {
                        if (!scanComplete) {
                            break@navigateTrie
                        }
                        // A null s makes the next iteration stop before any further byte is read.
                        s = null
                    }
                }

                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // Select node: the next byte must be one of the listed choices.
            val selectChoiceCount = scanOrSelect
            val byte = data[pos++].toInt() and 0xff
            // A select node lists its choice bytes, followed by the next steps at the same
            // offsets. With 3 choices, the step for trie[triePos] is at trie[triePos + 3].
            val selectLimit = triePos + selectChoiceCount
            while (true) {
                if (triePos == selectLimit) {
                    // When no choice matches, the longest option already passed is returned.
                    return prefixIndex
                }

                if (byte == trie[triePos]) {
                    nextStep = trie[triePos + selectChoiceCount]
                    if (pos == limit) {
                        s = s.f!!
                        pos = s.b
                        limit = s.c
                        data = s.a

                        if (s === head) {
                            s = null
                        }
                    }
                    break
                }

                triePos++
            }
        }

        // A non-negative step is a matched option; a negative one points to the next trie node.
        if (nextStep >= 0) {
            return nextStep
        }
        triePos = -nextStep
    }

    // This is reached only after the buffer ran out mid-trie. It returns -2 if truncation matters,
    // or else the longest option matched so far.
    return if (selectTruncated) -2 else prefixIndex
}
