@file:JvmMultifileClass
@file:JvmName("InvestScreensKt")

package app.ui.common

import app.chip.AccountType
import app.estate.invest.InvestmentModel
import app.estate.invest.LogoIconSource
import app.estate.invest.OfferItem
import app.estate.invest.OffersContent
import app.estate.invest.OffersUiState
import app.estate.schedule.DetailsContent
import app.estate.schedule.ResultModel
import app.input.keys.Deferred2
import app.invest.breakdown2.StatsType
import app.binding6.StatsFragment
import app.invest.ui.ScreenComposablesKt
import app.overview.ScreenContent
import app.retry.DefaultRetryController
import app.retry.RetryController
import app.retry.Trigger
import app.theme.ColorTokens
import app.theme.ErrorBackgroundColor
import app.theme.ErrorColor
import app.theme.accentColor
import app.theme.borderColor
import app.theme.iconBackgroundColor
import app.theme.iconTintColor
import app.theme.inputBackgroundColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.ui.buttons.PrimaryButton
import app.ui.compose.ComposableContentFunction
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
import androidx.room.TransactionElement
import androidx.room.queryDispatcher
import androidx.room.util.ForeignKeyWithSequence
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

@Composable
fun showContent(
    offers: OffersContent,
    onOfferClick: (OfferItem) -> Unit,
    onInfoClick: (OfferItem) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        offerItems(offers, onOfferClick, onInfoClick)
    }
}

@Composable
fun investDetails(
    modifier: Modifier,
    investment: InvestmentModel,
    clicks: ScreenComposablesKt,
    content: (@Composable () -> Unit)?
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // Source row
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(16.dp))
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(iconBackgroundColor(), CircleShape)
            ) {
                Image(
                    painter = investment.sourceIcon.asPainter(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(iconTintColor())
                )
            }
            Spacer(Modifier.width(16.dp))
            Column {
                Text(
                    text = stringResource(2132018870),
                    color = secondaryTextColor(),
                    style = labelStyle()
                )
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = investment.sourceName,
                        modifier = Modifier.weight(1f),
                        color = primaryTextColor(),
                        style = titleStyle()
                    )
                    val sourceDetails = investment.sourceDetails
                    if (sourceDetails != null) {
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = sourceDetails,
                            color = primaryTextColor(),
                            style = captionStyle()
                        )
                    }
                    Spacer(Modifier.width(16.dp))
                }
            }
        }
        // Connector line between the two rows
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .width(48.dp)
                .height(16.dp)
        ) {
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(16.dp)
                    .background(ColorTokens.divider.color())
                    .align(Alignment.Center)
            )
        }
        // Target row
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(16.dp))
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(iconBackgroundColor(), CircleShape)
            ) {
                val targetIcon = investment.targetIcon
                // Logos fill the whole 48 dp circle, while other icons are drawn at 24 dp inside
                // it.
                val targetIconSize = if (targetIcon is LogoIconSource) 48.dp else 24.dp
                // Logos are drawn in their own colours, other icons are tinted.
                val targetIconTint = if (targetIcon is LogoIconSource) null else iconTintColor()
                Image(
                    painter = targetIcon.asPainter(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(targetIconSize)
                        .align(Alignment.Center),
                    colorFilter = targetIconTint?.let { ColorFilter.tint(it) }
                )
            }
            Spacer(Modifier.width(16.dp))
            Column {
                Text(
                    text = investment.targetLabel,
                    color = secondaryTextColor(),
                    style = labelStyle()
                )
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = investment.targetName,
                        modifier = Modifier.weight(1f),
                        color = primaryTextColor(),
                        style = titleStyle()
                    )
                    val targetDetails = investment.targetDetails
                    if (targetDetails != null) {
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = targetDetails,
                            color = primaryTextColor(),
                            style = captionStyle()
                        )
                    }
                    Spacer(Modifier.width(16.dp))
                }
            }
        }
        Spacer(Modifier.size(24.dp))
        // rememberSaveable keeps the typed amount across configuration changes. Validation state
        // (error and hint) comes from investment.amountInput, not from this text.
        val amountState = rememberSaveable { mutableStateOf("") }
        val amountInput = investment.amountInput
        OutlinedTextField(
            value = amountState.value,
            onValueChange = { value ->
                amountState.value = value
                clicks.onAmountChange(investment, value)
            },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .testTag("inputField"),
            textStyle = inputStyle(),
            placeholder = { AmountPlaceholder(investment) },
            trailingIcon = { AmountTrailingIcon(investment) },
            isError = amountInput.error != null,
            keyboardOptions = KeyboardOptions(keyboardType = amountInput.inputType.asKeyboardType()),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = primaryTextColor(),
                unfocusedTextColor = primaryTextColor(),
                errorTextColor = ErrorColor,
                focusedContainerColor = inputBackgroundColor(),
                unfocusedContainerColor = inputBackgroundColor(),
                errorContainerColor = ErrorBackgroundColor,
                cursorColor = primaryTextColor(),
                errorCursorColor = primaryTextColor(),
                selectionColors = TextSelectionColors(
                    handleColor = accentColor(),
                    backgroundColor = accentColor().copy(alpha = 0.4f)
                ),
                focusedBorderColor = borderColor(),
                unfocusedBorderColor = borderColor(),
                errorBorderColor = ErrorColor
            )
        )
        Spacer(Modifier.size(8.dp))
        Box {
            // The error and the hint share one slot, and a non-null error replaces the hint.
            val error = amountInput.error
            if (error == null) {
                Text(
                    text = amountInput.hint,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = secondaryTextColor(),
                    style = labelStyle()
                )
            } else {
                Text(
                    text = error,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = ErrorColor,
                    style = labelStyle()
                )
            }
        }
        // Optional extra content sits between the hint or error line and the next button.
        content?.invoke()
        Spacer(Modifier.height(16.dp))
        PrimaryButton(
            Modifier.padding(horizontal = 8.dp),
            stringResource(2132018917),
            { clicks.onNextClick(amountState.value) },
            "nextButton"
        )
    }
}

@Composable
fun detailsList(
    modifier: Modifier = Modifier,
    content: DetailsContent
) {
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        detailsItems(content)
    }
}

fun createSpacer(size: Int): ComposableContentFunction {
    return ComposableContentFunction(size)
}

@Composable
fun offerListScreen(
    uiState: OffersUiState,
    onNavigationClick: () -> Unit,
    tryAgainClicks: Deferred2,
    onOfferClick: (OfferItem) -> Unit,
    onInfoClick: (OfferItem) -> Unit,
    refreshSwipes: Deferred2
) {
    AppTheme(false) {
        OffersScreenContent(onNavigationClick, uiState, refreshSwipes, tryAgainClicks, onOfferClick, onInfoClick)
    }
}

@Composable
fun errorScreen(
    uiState: ResultModel,
    onNavigationClick: () -> Unit,
    tryAgainClicks: Deferred2
) {
    AppTheme(false) {
        DetailsScreenContent(onNavigationClick, uiState, tryAgainClicks)
    }
}

/**
 * Completion is mapped onto the future. A normal finish sets the value, a CancellationException
 * cancels the future, and any other cause fails it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Deferred<T>.asListenableFuture(): ListenableFuture<T> =
    CallbackToFutureAdapter.getFuture { completer ->
        invokeOnCompletion { cause ->
            when (cause) {
                // getCompleted is only valid once the deferred finished without a cause, which is
                // exactly this branch.
                null -> completer.set(getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        // The deferred itself serves as the debug tag.
        this
    }

/**
 * If this database already has a transaction open, the callable runs inline on the caller. It then
 * takes part in that transaction instead of being sent to another thread.
 */
@OptIn(DelicateCoroutinesApi::class)
suspend fun <R> execute(db: RoomDatabase, signal: CancellationSignal?, callable: Callable<R>): R {
    if (db.isOpenInternal && db.inTransaction()) {
        return callable.call()
    }
    // Calls from within a Room transaction context are not supported here.
    if (coroutineContext[TransactionElement] != null) {
        throw ClassCastException()
    }
    val dispatcher = db.queryDispatcher
    // The caller suspends until the callable finishes on the query dispatcher. Both a result and a
    // thrown exception come back through the continuation.
    return suspendCancellableCoroutine { continuation ->
        val job = GlobalScope.launch(dispatcher) {
            try {
                val result = callable.call()
                continuation.resume(result)
            } catch (exception: Throwable) {
                continuation.resumeWithException(exception)
            }
        }
        // Cancelling the caller also cancels the optional signal and the launched job. Without
        // this, the query would keep running after nobody waits for it.
        continuation.invokeOnCancellation {
            signal?.cancel()
            job.cancel()
        }
    }
}

/**
 * This has the same inline rule as the overload above, but the work runs on the transaction
 * executor instead of the query dispatcher.
 */
suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R {
    if (db.isOpenInternal && db.inTransaction()) {
        return callable.call()
    }
    // Calls from within a Room transaction context are not supported here.
    if (coroutineContext[TransactionElement] != null) {
        throw ClassCastException()
    }
    val backingFieldMap = db.backingFieldMap
    // The dispatcher is created on the first call and cached in backingFieldMap. Later calls on
    // the same database then reuse one dispatcher instead of wrapping the executor again.
    var dispatcher = backingFieldMap["TransactionDispatcher"]
    if (dispatcher == null) {
        dispatcher = db.transactionExecutor.asCoroutineDispatcher()
        backingFieldMap["TransactionDispatcher"] = dispatcher
    }
    // This function stores only a CoroutineDispatcher under this key.
    return withContext(dispatcher as CoroutineDispatcher) {
        callable.call()
    }
}

/**
 * The result's alpha is this colour's alpha times alpha. For example, 0.8 × 0.5 gives 0.4. A NaN
 * alpha, or one of 1 or more, returns the colour unchanged.
 */
fun Color.multiplyAlpha(alpha: Float): Color {
    return if (!alpha.isNaN() && alpha < 1.0f) copy(alpha = this.alpha * alpha) else this
}

/**
 * Arguments go into the fragment's Bundle so they survive the fragment being re-created.
 * badDebtAmount may be null and is stored as null.
 */
fun newStatsFragment(
    statsType: StatsType,
    type: TextFieldPercentModel.Type,
    id: String,
    currency: String,
    chipType: AccountType,
    badDebtAmount: Currency?
): StatsFragment {
    val fragment = StatsFragment()
    val bundle = Bundle()
    bundle.putParcelable("STATS_TYPE", statsType)
    bundle.putParcelable("TAB_TYPE", type)
    bundle.putString("PORTFOLIO_ID", id)
    bundle.putString("CURRENCY", currency)
    bundle.putParcelable("CHIP_BUTTON_ITEM", chipType)
    bundle.putParcelable("BAD_DEBT_AMOUNT", badDebtAmount)
    fragment.arguments = bundle
    return fragment
}

@Throws(IOException::class)
fun readMetadata(buffer: MappedByteBuffer): MetadataList {
    // A duplicate has its own position, limit and byte order, so the reads below never move the
    // caller's buffer.
    val data = buffer.duplicate()
    data.order(ByteOrder.BIG_ENDIAN)
    // Skip the font version.
    data.position(data.position() + 4)
    // The table count is an unsigned 16-bit value. Masking keeps 0xFFFF as 65535 instead of -1, so
    // it fails the limit check below rather than skipping the loop.
    val tableCount = data.short.toInt() and 0xffff
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    // Skip the rest of the table directory header.
    data.position(data.position() + 6)
    var metaOffset = -1L
    // Each directory record is 16 bytes: tag, a skipped 4-byte field, offset, and another skipped
    // 4-byte field.
    for (tableIndex in 0 until tableCount) {
        val tag = data.int
        data.position(data.position() + 4)
        // The offset is an unsigned 32-bit value, so it is masked into a Long. A high-bit offset
        // then stays positive instead of turning negative.
        val offset = data.int.toLong() and 0xffffffffL
        data.position(data.position() + 4)
        // 'meta' table
        if (tag == 1835365473) {
            metaOffset = offset
            break
        }
    }
    // When no 'meta' table was found, this block is skipped and the IOException at the end is
    // thrown.
    if (metaOffset != -1L) {
        // This jumps to metaOffset as an absolute position, measured from the start of the font.
        data.position(data.position() + (metaOffset - data.position()).toInt())
        // This skips the first 12 bytes of the meta table header, which sit before the data map
        // count.
        data.position(data.position() + 12)
        val dataMapCount = data.int.toLong() and 0xffffffffL
        var mapIndex = 0
        // Each data map record is 12 bytes: tag, offset, and a third int that is read and
        // discarded.
        while (mapIndex < dataMapCount) {
            val tag = data.int
            val dataOffset = data.int.toLong() and 0xffffffffL
            data.int
            // 'Emji' or 'emji' data map
            if (tag != 1164798569 && tag != 1701669481) {
                mapIndex++
                continue
            }
            // Data map offsets count from the start of the meta table. For example, a meta table
            // at 1000 with a map at 40 gives position 1040.
            data.position((dataOffset + metaOffset).toInt())
            val metadataList = MetadataList()
            // The metadata is a little-endian flatbuffer. Its root is the current position plus
            // the offset stored there.
            data.order(ByteOrder.LITTLE_ENDIAN)
            val root = data.position() + data.getInt(data.position())
            metadataList.__init(root, data)
            return metadataList
        }
    }
    // This is reached when there is no 'meta' table or no matching data map.
    throw IOException("Cannot read metadata.")
}

/**
 * Rows are read from the cursor's current position to the end. The cursor is left open, and the
 * result is returned in ForeignKeyWithSequence's natural sort order.
 */
fun readForeignKeyFieldMappings(cursor: Cursor): List<ForeignKeyWithSequence> {
    val idColumnIndex = cursor.getColumnIndex("id")
    val seqColumnIndex = cursor.getColumnIndex("seq")
    val fromColumnIndex = cursor.getColumnIndex("from")
    val toColumnIndex = cursor.getColumnIndex("to")
    return buildList {
        while (cursor.moveToNext()) {
            val id = cursor.getInt(idColumnIndex)
            val sequence = cursor.getInt(seqColumnIndex)
            // from and to are read as non-null Strings.
            val from: String = cursor.getString(fromColumnIndex)
            val to: String = cursor.getString(toColumnIndex)
            add(ForeignKeyWithSequence(id = id, sequence = sequence, from = from, to = to))
        }
    }.sorted()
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
        // Both maps are keyed by seqno. Columns and their orders therefore stay paired and come
        // out in index order, whatever order the rows arrive in.
        val columnsMap = TreeMap<Int, String>()
        val ordersMap = TreeMap<Int, String>()
        while (cursor.moveToNext()) {
            // Negative column ids belong to the row id, not to an indexed column.
            if (cursor.getInt(cidColumnIndex) < 0) {
                continue
            }
            val seq = cursor.getInt(seqnoColumnIndex)
            val columnName: String = cursor.getString(nameColumnIndex)
            // Any desc value above 0 means descending, and 0 means ascending.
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
 * The start trigger subscribes at once. After that, every automatic retry (delayed 1500 ms) or
 * manual retry resubscribes to this Flowable. switchMap disposes the previous subscription, so
 * only one runs at a time.
 */
fun <T : Any> Flowable<T>.restartWith(retries: RetryController): Flowable<T> {
    val start = Flowable.just(Trigger(3))
    val automaticRetries = retries.automaticRetries().delay(1500L, TimeUnit.MILLISECONDS)
    val manualRetries = (retries as DefaultRetryController).manualRetries()
    return Flowable.merge(start, automaticRetries, manualRetries)
        .switchMap { this }
}

/**
 * This works like restartWith, but any emission from any of the given streams restarts the
 * upstream. With no reasons given, it subscribes once.
 */
fun <T : Any> Flowable<T>.restartOn(vararg retryReasons: Flowable<out Any>): Flowable<T> {
    val start = Flowable.just(Trigger(2))
    return Flowable.merge(listOf<Flowable<out Any>>(start) + retryReasons.asList())
        .switchMap { this }
}

/**
 * The Single is turned into a Flowable so that each retry runs it again.
 */
fun <T : Any> Single<T>.restartWith(retries: RetryController): Flowable<T> {
    return toFlowable().restartWith(retries)
}

fun <T : Any> Single<T>.restartOn(vararg retryReasons: Flowable<out Any>): Flowable<T> {
    return toFlowable().restartOn(*retryReasons)
}

