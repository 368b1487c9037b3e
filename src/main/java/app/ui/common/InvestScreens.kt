/*
 * Collects independent helpers used by the invest screens: a themed error screen, a bridge from a
 * coroutine Deferred to a ListenableFuture, a color alpha scaler, a reader that pulls emoji
 * metadata out of a font file, a reader for one SQLite index's column layout, and RxJava operators
 * that resubscribe a source whenever a trigger stream emits. The helpers share no state and can be
 * called in any order.
 */
@file:JvmMultifileClass
@file:JvmName("InvestScreensKt")

package app.ui.common

import app.chip.AccountType
import app.estate.invest.InvestmentModel
import app.estate.invest.OffersContent
import app.estate.schedule.ResultModel
import io.reactivex.rxjava3.core.Observer
import app.invest.breakdown2.StatsType
import app.invest.ui.ScreenComposablesKt
import app.retry.Trigger
import app.theme.ErrorBackgroundColor
import app.theme.ErrorColor
import app.theme.accentColor
import app.theme.borderColor
import app.theme.iconBackgroundColor
import app.theme.iconTintColor
import app.theme.inputBackgroundColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel
import com.pritatec.data.common.model.Currency
import com.product.invest.ui.asKeyboardType
import com.product.invest.ui.asPainter

import android.database.Cursor
import android.os.Bundle
import android.os.CancellationSignal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.room.RoomDatabase
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.common.util.concurrent.ListenableFuture

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.TreeMap
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Wraps DetailsScreenContent in AppTheme, passing the navigation callback, the result state and
 * the retry observer through unchanged.
 */
@Composable
fun errorScreen(
    uiState: ResultModel,
    onNavigationClick: () -> Unit,
    tryAgainClicks: Observer<Unit>
) {
    AppTheme(false) {
        DetailsScreenContent(onNavigationClick, uiState, tryAgainClicks)
    }
}

/**
 * Completes the returned future from the deferred's completion callback, so the future settles
 * exactly once, when the deferred finishes: a null cause means success, a CancellationException
 * maps to a cancelled future, and any other cause becomes the future's exception.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Deferred<T>.asListenableFuture(): ListenableFuture<T> =
    CallbackToFutureAdapter.getFuture { completer ->
        invokeOnCompletion { cause ->
            when (cause) {
                // getCompleted is only valid once the deferred has finished without an exception,
                // which a null cause here guarantees.
                null -> completer.set(getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        // The deferred itself serves as the debug tag.
        this
    }

/**
 * Multiplies the color's existing alpha rather than replacing it. For example, alpha 0.8 with a
 * factor of 0.5 gives 0.4. A NaN factor, or one of 1.0 or more, returns the color unchanged.
 */
fun Color.multiplyAlpha(alpha: Float): Color {
    return if (!alpha.isNaN() && alpha < 1.0f) copy(alpha = this.alpha * alpha) else this
}

@Throws(IOException::class)
fun readMetadata(buffer: MappedByteBuffer): MetadataList {
    val data = buffer.duplicate()
    data.order(ByteOrder.BIG_ENDIAN)
    // Skip the font version.
    data.position(data.position() + 4)
    // Masks to an unsigned value, so a raw short of -1 becomes 65535 and is rejected by the limit
    // below.
    val tableCount = data.short.toInt() and 0xffff
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    // Skip the rest of the table directory header.
    data.position(data.position() + 6)
    // -1 marks "table not found"; a real offset is never negative after the unsigned mask.
    var metaOffset = -1L
    // Each directory record is 16 bytes: a tag, a skipped checksum, the table offset and a skipped
    // length.
    for (tableIndex in 0 until tableCount) {
        val tag = data.int
        data.position(data.position() + 4)
        val offset = data.int.toLong() and 0xffffffffL
        data.position(data.position() + 4)
        // 'meta' table
        if (tag == 1835365473) {
            metaOffset = offset
            break
        }
    }
    if (metaOffset != -1L) {
        // Moves to the table start, which works out the same as setting the position to
        // metaOffset.
        data.position(data.position() + (metaOffset - data.position()).toInt())
        // Skips three 4-byte header fields to reach the data map count.
        data.position(data.position() + 12)
        val dataMapCount = data.int.toLong() and 0xffffffffL
        var mapIndex = 0
        while (mapIndex < dataMapCount) {
            val tag = data.int
            val dataOffset = data.int.toLong() and 0xffffffffL
            // Reads and discards the data map length, keeping the record walk aligned at 12 bytes.
            data.int
            // 'Emji' or 'emji' data map
            if (tag != 1164798569 && tag != 1701669481) {
                mapIndex++
                continue
            }
            // A data map offset is relative to the start of its table, so the table offset is
            // added.
            data.position((dataOffset + metaOffset).toInt())
            val metadataList = MetadataList()
            data.order(ByteOrder.LITTLE_ENDIAN)
            // The first int is the root offset relative to the current position. For example,
            // position 1000 holding 24 gives root 1024.
            val root = data.position() + data.getInt(data.position())
            metadataList.__init(root, data)
            return metadataList
        }
    }
    // Reached when either the table or a matching data map is missing.
    throw IOException("Cannot read metadata.")
}

fun readIndex(database: SupportSQLiteDatabase, name: String, unique: Boolean): TableInfo.Index? {
    database.query("PRAGMA index_xinfo(`$name`)").use { cursor ->
        val seqnoColumnIndex = cursor.getColumnIndex("seqno")
        val cidColumnIndex = cursor.getColumnIndex("cid")
        val nameColumnIndex = cursor.getColumnIndex("name")
        val descColumnIndex = cursor.getColumnIndex("desc")
        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
            return null
        }
        // TreeMaps keyed by seqno make both lists come out in key order, whatever order the rows
        // arrive in. Because both maps use the same keys, the columns and orders line up. For
        // example, rows (1, "b", desc 1) and (0, "a", desc 0) give columns [a, b] and orders [ASC,
        // DESC].
        val columnsMap = TreeMap<Int, String>()
        val ordersMap = TreeMap<Int, String>()
        while (cursor.moveToNext()) {
            // Negative column ids belong to the row id, not to an indexed column.
            if (cursor.getInt(cidColumnIndex) < 0) {
                continue
            }
            val seq = cursor.getInt(seqnoColumnIndex)
            val columnName: String = cursor.getString(nameColumnIndex)
            val order = if (cursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
            columnsMap[seq] = columnName
            ordersMap[seq] = order
        }
        val columns = columnsMap.values.toList()
        val orders = ordersMap.values.toList()
        return TableInfo.Index(name, unique, columns, orders)
    }
}

/**
 * The just-emitted Trigger makes the first subscription happen at once. After that, each emission
 * from any retry stream makes switchMap cancel the running subscription to this source and
 * subscribe again. With no retry streams, the source is subscribed once.
 */
fun <T : Any> Flowable<T>.restartOn(vararg retryReasons: Flowable<out Any>): Flowable<T> {
    val start = Flowable.just(Trigger(2))
    return Flowable.merge(listOf<Flowable<out Any>>(start) + retryReasons.asList())
        .switchMap { this }
}

/**
 * Converts the Single to a Flowable, so each trigger resubscribes the Single and emits a fresh
 * result.
 */
fun <T : Any> Single<T>.restartOn(vararg retryReasons: Flowable<out Any>): Flowable<T> {
    return toFlowable().restartOn(*retryReasons)
}

