/*
 * Collects separate helpers: quiet closing, removal of emoji spans around the cursor, scheduling a
 * network-bound token job, scanning the app's APKs for native library entries, a card-number rule
 * check and a ThreeTen date query. deleteSpanAroundCursor widens a caret by a count of characters
 * on each side, and when includeSurrogate is set a surrogate pair counts as one character. It then
 * deletes every EmojiSpan in that range, each over its full extent. Both APK lookups start from
 * getApkPaths and open each APK read-only. SupportQuery picks its result from its kind.
 */
package support.util

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.view.inputmethod.InputConnection
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.emoji2.text.EmojiSpan
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import cardconfig.CardValidationRule
import org.threeten.bp.chrono.Chronology
import com.pritatec.push.notifications.NotificationTokenWorker
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.coerceIn
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.temporal.TemporalQuery

/**
 * Closes [closeable] if it is not null, ignoring I/O errors.
 */
fun closeQuietly(closeable: Closeable?) {
    // A null argument does nothing; only IOException is swallowed, so any other exception from
    // close propagates.
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
        }
    }
}

/**
 * Deletes the [EmojiSpan]s touching the range around a collapsed selection.
 */
fun deleteSpanAroundCursor(
        batching: InputConnection?, editable: Editable?, firstCharsToDelete: Int, lastCharsToDelete: Int,
        includeSurrogate: Boolean,
): Boolean {
    // Rejected input returns false and leaves the text untouched.
    if (editable == null || firstCharsToDelete < 0 || lastCharsToDelete < 0) {
        return false
    }
    var selectionStart = Selection.getSelectionStart(editable)
    var selectionEnd = Selection.getSelectionEnd(editable)
    // Only a collapsed selection, a caret, qualifies; a selected range or a missing selection
    // returns false.
    if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
        return false
    }
    if (includeSurrogate) {
        val invisibleCharsToDelete = max(firstCharsToDelete, 0)
        val sLength = editable.length
        // Walks back from the caret and returns the new start, or 0 if the text start comes first,
        // or -1 on a broken pair. Example: "a😀" holds 'a', a high and a low surrogate, with the
        // caret at 3 and a count of 1. Index 2 is the low surrogate, index 1 is its high
        // surrogate, so one character is counted and the start is 1.
        selectionStart = run {
            if (selectionStart < 0 || sLength < selectionStart || invisibleCharsToDelete < 0) {
                return@run -1
            }
            var start = selectionStart
            var visibleCharsDeleted = 0
            var surrogateMet = false
            while (visibleCharsDeleted != invisibleCharsToDelete) {
                start--
                if (start < 0) {
                    // A dangling low surrogate at the text start makes the range invalid.
                    return@run if (surrogateMet) -1 else 0
                }
                val current = editable[start]
                if (surrogateMet) {
                    // After a low surrogate, the character before it must be its high surrogate,
                    // or the text is malformed and the walk aborts.
                    if (!current.isHighSurrogate()) {
                        return@run -1
                    }
                    visibleCharsDeleted++
                    surrogateMet = false
                } else {
                    if (!current.isSurrogate()) {
                        visibleCharsDeleted++
                    } else if (current.isHighSurrogate()) {
                        // A high surrogate met first means the caret splits a pair, for example
                        // caret 2 in "a😀", so the walk fails.
                        return@run -1
                    } else {
                        surrogateMet = true
                    }
                }
            }
            start
        }
        val invisibleCharsToDeleteAfter = max(lastCharsToDelete, 0)
        val eLength = editable.length
        // Mirrors the backward walk going forward: a high surrogate must be followed by a low one,
        // and the walk stops at the text length when the text ends cleanly.
        selectionEnd = run {
            if (selectionEnd < 0 || eLength < selectionEnd || invisibleCharsToDeleteAfter < 0) {
                return@run -1
            }
            var end = selectionEnd
            var visibleCharsDeleted = 0
            var surrogateMet = false
            while (visibleCharsDeleted != invisibleCharsToDeleteAfter) {
                if (end >= eLength) {
                    // A dangling high surrogate at the text end makes the range invalid.
                    return@run if (surrogateMet) -1 else eLength
                }
                val current = editable[end]
                if (surrogateMet) {
                    if (!current.isLowSurrogate()) {
                        return@run -1
                    }
                    visibleCharsDeleted++
                    end++
                    surrogateMet = false
                } else {
                    if (!current.isSurrogate()) {
                        visibleCharsDeleted++
                        end++
                    } else if (current.isLowSurrogate()) {
                        // A low surrogate met first means the caret sits inside a pair.
                        return@run -1
                    } else {
                        end++
                        surrogateMet = true
                    }
                }
            }
            end
        }
        // If either walk fails, the method returns false without editing.
        if (selectionStart == -1 || selectionEnd == -1) {
            return false
        }
    } else {
        // Counts are plain UTF-16 units clamped to the text; for example, caret 3 with counts 5
        // and 2 in a 4-character text gives the range 0 to 4.
        selectionStart = max(selectionStart - firstCharsToDelete, 0)
        selectionEnd = min(selectionEnd + lastCharsToDelete, editable.length)
    }

    // Returns false, leaving the text unchanged, unless a EmojiSpan touches the range.
    val deletableSpans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
    if (deletableSpans == null || deletableSpans.isEmpty()) {
        return false
    }

    // The range grows to cover each span in full. Example: range 3 to 4 with a span from 1 to 5
    // deletes 1 to 5.
    for (span in deletableSpans) {
        val spanStart = editable.getSpanStart(span)
        val spanEnd = editable.getSpanEnd(span)
        selectionStart = min(spanStart, selectionStart)
        selectionEnd = max(spanEnd, selectionEnd)
    }

    selectionStart = max(selectionStart, 0)
    selectionEnd = min(selectionEnd, editable.length)
    // The deletion is bracketed by a batch edit on the input connection, which must be non-null
    // once spans are found.
    batching!!.beginBatchEdit()
    editable.delete(selectionStart, selectionEnd)
    batching.endBatchEdit()
    return true
}

/**
 * Cancels pending token work and enqueues a new [NotificationTokenWorker] run for [token].
 */
fun scheduleNotificationTokenUpdate(appContext: Context, token: String?) {
    val workRuntime = WorkManager.getInstance(appContext)
    // Submitted before the new request is enqueued; pending token work is cancelled by its tag.
    workRuntime.cancelAllWorkByTag("NotificationTokenWorker.TAG")
    val builder = OneTimeWorkRequest.Builder(NotificationTokenWorker::class.java)
    // The delay is 10000 ms, the minimum of the allowed range (10000 ms to 5 h).
    builder.setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
    // The work runs only while a network connection is available.
    val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    builder.setConstraints(constraints)
    // This is the same tag cancelled above, so the next call replaces this request while it is
    // still pending.
    builder.addTag("NotificationTokenWorker.TAG")
    val map = LinkedHashMap<String, Any?>()
    // A null token is stored as a null value under the key the worker reads.
    map["NotificationTokenWorker.KEY_TOKEN"] = token
    // The data is validated when it is built, before it is attached to the request.
    val data = Data.Builder().putAll(map).build()
    builder.setInputData(data)
    // Enqueueing is asynchronous, and the returned Operation is not awaited.
    workRuntime.enqueue(builder.build())
}

/**
 * Looks up native libraries inside the app's APK files.
 */
object Zip {

    /**
     * Returns the first lib/<abi>/<name> hit, with ABIs tried in the given order. The matching
     * ZipFile is returned still open, so the caller must close it. APKs without a match are
     * closed, and null means nothing was found. Each probe is logged.
     */
    fun findNativeLibEntry(context: Context, abis: Array<String>, nativeLibName: String,
            logger: (String) -> Unit): Pair<ZipFile, ZipEntry>? {
        for (apk in getApkPaths(context)) {
            val zipFile = run {
                // Open the file. Try up to 5 times, else skip this APK.
                var attempt = 0
                // An APK that throws IOException on five opens is skipped.
                while (attempt < 5) {
                    try {
                        return@run ZipFile(File(apk), ZipFile.OPEN_READ)
                    } catch (e: IOException) {
                        attempt++
                        continue
                    }
                }
                null
            } ?: continue

            // Check each lib directory
            var pass = 0
            while (pass < 5) {
                for (abi in abis) {
                    // On Android this yields paths such as lib/arm64-v8a/libfoo.so.
                    val zipEntryPath = ("lib"
                            + File.separatorChar
                            + abi
                            + File.separatorChar
                            + nativeLibName)
                    logger(String.format("Looking for %s in APK %s...", zipEntryPath, apk))
                    val entry = zipFile.getEntry(zipEntryPath)
                    if (entry != null) {
                        return Pair(zipFile, entry)
                    }
                }
                pass++
            }
            // Errors while closing are ignored, and the search moves on to the next APK.
            try {
                zipFile.close()
            } catch (e: IOException) {
            }
        }
        return null
    }

    /**
     * Returns the distinct ABI directory names that hold nativeLibName across all APKs, in HashSet
     * order; APKs that cannot be opened are skipped.
     */
    fun findNativeLibNames(context: Context, nativeLibName: String): Array<String> {
        // The group takes a single path segment, so lib/x86/libfoo.so gives "x86" and
        // lib/x86/sub/libfoo.so does not match.
        val pattern = Pattern.compile(
                "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)"
                        + File.separatorChar + nativeLibName)
        val libNames = HashSet<String>()
        for (apk in getApkPaths(context)) {
            val zipFile: ZipFile
            try {
                zipFile = ZipFile(File(apk), ZipFile.OPEN_READ)
            } catch (e: IOException) {
                continue
            }

            val entries = zipFile.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement() as ZipEntry
                val path = entry.name
                val matcher = pattern.matcher(path)
                // matches() must cover the whole entry name, not just a part of it.
                if (matcher.matches()) {
                    libNames.add(matcher.group(1))
                }
            }
            closeQuietly(zipFile)
        }
        return libNames.toTypedArray<String>()
    }

    /**
     * The array always has sourceDir at index 0, with any split APKs after it in their listed
     * order.
     */
    fun getApkPaths(context: Context): Array<String> {
        val info = context.applicationInfo!!

        // The base APK comes first, followed by the split APKs.
        if (info.splitSourceDirs != null && info.splitSourceDirs!!.isNotEmpty()) {
            val apkPaths = arrayOfNulls<String>(1 + info.splitSourceDirs!!.size)
            apkPaths[0] = info.sourceDir
            System.arraycopy(info.splitSourceDirs, 0, apkPaths, 1, info.splitSourceDirs!!.size)
            return apkPaths as Array<String>
        }
        return arrayOf(info.sourceDir)
    }

    /**
     * Blank text fails. The rule's pattern needs only to occur somewhere in the text (find), then
     * the length must be in validLengths, where an empty list allows any length. Example: pattern
     * ^4 with lengths 13 and 16 accepts a 16-digit number starting with 4 and rejects the 15-digit
     * one.
     */
    fun isValidCardRegex(
        text: String,
        cardValidationRule: CardValidationRule
    ): Boolean {

        if (text.isBlank()) {
            return false
        }

        // The pattern is compiled on every call, without flags.
        val regex = Pattern.compile(cardValidationRule.matcher, 0)
        val isRegexValid = regex.matcher(text).find()

        if (!isRegexValid) {
            return false
        }

        val isLengthValid = if (cardValidationRule.validLengths.isEmpty()) {
            true
        } else {
            cardValidationRule.validLengths.contains(text.length)
        }

        return isLengthValid
    }
}

/**
 * Date query whose result is selected by [kind].
 */
class SupportQuery(val kind: Int) : TemporalQuery<Any?> {

    /**
     * Kind 26 has no branch of its own, so this instance takes the epoch-day path.
     */
    constructor() : this(26) {
        MutableScatterMap<Any, Any>(16)
        LongArray(0)
        MutableScatterSet<Any>()
    }

    /**
     * Kind 7 gives the chronology. Kind 8 gives the strict zone id, or else the offset, so an
     * OffsetDateTime yields its ZoneOffset. Other kinds give a LocalDate, or null when EPOCH_DAY
     * is unsupported.
     */
    override fun queryFrom(temporal: TemporalAccessor): Any? {
        return when (kind) {
            7 -> temporal.query(TemporalQueries.chronology()) as Chronology?
            8 -> {
                val zone = temporal.query(TemporalQueries.zoneId()) as ZoneId?
                zone ?: temporal.query(TemporalQueries.offset()) as ZoneId?
            }
            else -> {
                val field = ChronoField.EPOCH_DAY
                // For example, epoch day 0 gives 1970-01-01.
                if (temporal.isSupported(field)) LocalDate.ofEpochDay(temporal.getLong(field)) else null
            }
        }
    }
}
