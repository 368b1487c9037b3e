// Moved aside from InvestScreens.kt, unchanged, and not in the build: members of InvestScreensKt that nothing in the
// tree builds. The estate offer and details screens of another version (OfferItem, OffersUiState, DetailsContent,
// OffersScreenContent, the investment details rows' state fields, PrimaryButton exist nowhere), Room's internal query
// and transaction dispatch (TransactionElement, queryDispatcher, ForeignKeyWithSequence are internal to the served
// Room), the stats page factory (StatsFragment is internal; common.createStatsFragment builds that page) and the
// RetryController restarts (RetryController/DefaultRetryController exist nowhere; app.retry.RestartOn holds restartOn).

package app.ui.common

import app.chip.AccountType
import app.estate.invest.InvestmentModel
import app.estate.invest.LogoIconSource
import app.estate.invest.OfferItem
import app.estate.invest.OffersContent
import app.estate.invest.OffersUiState
import app.estate.schedule.DetailsContent
import app.estate.schedule.ResultModel
import io.reactivex.rxjava3.core.Observer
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

/**
 * Lays out the offers in a lazy column that fills the screen. The rows come from offerItems, which
 * gets both click callbacks, so a tap on an offer and a tap on its info are handled apart.
 */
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

/**
 * Draws the investment form from top to bottom: source row, connector line, target row, amount
 * field, hint or error, optional extra content and the next button. The amount text lives only in
 * this composable's saveable state. investment.amountInput supplies the error, hint and keyboard
 * type, but never the field's value. Each edit goes to clicks.onAmountChange, and the button hands
 * the current text to clicks.onNextClick.
 */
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
            // A 48dp circle with the source icon centred at 24dp. The icon is always tinted,
            // unlike the target icon further down.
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
            // Label above, and below it the source name with its optional details on one line.
            Column {
                Text(
                    text = stringResource(2132018870),
                    color = secondaryTextColor(),
                    style = labelStyle()
                )
                Row(modifier = Modifier.fillMaxWidth()) {
                    // weight(1f) gives the name all the width left after the details and the
                    // trailing 16dp spacer. A long name is squeezed rather than pushing those off
                    // the row.
                    Text(
                        text = investment.sourceName,
                        modifier = Modifier.weight(1f),
                        color = primaryTextColor(),
                        style = titleStyle()
                    )
                    // Read into a local so the nullable property can be smart-cast. The details
                    // and their 4dp gap appear only when it is non-null.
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
            // A 1dp line centred in a 48dp box with 16dp start padding sits at 16 + 24 = 40dp.
            // That matches the centre of the icons above and below, which start after a 16dp
            // spacer and are 48dp wide.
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
                // Read once into a local so both the size and the tint checks test the same value
                // by type.
                val targetIcon = investment.targetIcon
                // A LogoIconSource fills the whole 48dp circle. Any other icon is drawn at 24dp,
                // like the source icon.
                val targetIconSize = if (targetIcon is LogoIconSource) 48.dp else 24.dp
                // Logos are drawn in their own colours, other icons are tinted.
                val targetIconTint = if (targetIcon is LogoIconSource) null else iconTintColor()
                // With a null tint no colour filter is applied, so the logo keeps its own colours.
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
                // Same layout as the source row. The target's label comes from the model, while
                // the source's label is a fixed string resource.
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
        // Gap between the target row and the amount field.
        Spacer(Modifier.size(24.dp))
        // Starts empty on a new screen and survives configuration changes and process restore. It
        // is never reset from the model, so the field shows only what the user typed.
        val amountState = rememberSaveable { mutableStateOf("") }
        val amountInput = investment.amountInput
        // The outline and colours switch to the error set whenever amountInput.error is non-null.
        // The keyboard follows amountInput.inputType. singleLine keeps the entered amount on one
        // line.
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
        // Exactly one line of text sits under the field: the hint in the secondary colour while
        // there is no error, otherwise the error message in ErrorColor. Both use the same padding
        // and style.
        Box {
            // Local copy so the nullable error can be smart-cast to a String in the else branch.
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
        // Extra content from the caller goes between the hint line and the button. A null content
        // adds nothing, leaving only the 16dp gap.
        content?.invoke()
        Spacer(Modifier.height(16.dp))
        // The button sends the raw field text, unparsed, to onNextClick. An empty field is passed
        // as an empty string. It carries the test tag "nextButton".
        PrimaryButton(
            Modifier.padding(horizontal = 8.dp),
            stringResource(2132018917),
            { clicks.onNextClick(amountState.value) },
            "nextButton"
        )
    }
}

/**
 * Shows the details content as lazy rows from detailsItems, filling the space the given modifier
 * allows.
 */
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

/**
 * Wraps the given size in a ComposableContentFunction and returns it without drawing anything.
 */
fun createSpacer(size: Int): ComposableContentFunction {
    return ComposableContentFunction(size)
}

/**
 * Wraps the offers screen in AppTheme(false). The arguments are handed on in the order
 * OffersScreenContent takes them, which differs from this function's own order.
 */
@Composable
fun offerListScreen(
    uiState: OffersUiState,
    onNavigationClick: () -> Unit,
    tryAgainClicks: Observer<Unit>,
    onOfferClick: (OfferItem) -> Unit,
    onInfoClick: (OfferItem) -> Unit,
    refreshSwipes: Observer<Unit>
) {
    AppTheme(false) {
        OffersScreenContent(onNavigationClick, uiState, refreshSwipes, tryAgainClicks, onOfferClick, onInfoClick)
    }
}


/**
 * Runs callable for a suspending caller. If the database is open and this thread is already in a
 * transaction, it runs at once on the current thread. Otherwise it runs on the database's query
 * dispatcher and the caller suspends until a result or exception comes back. A coroutine context
 * holding a TransactionElement is refused with an exception before anything runs.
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
    return suspendCancellableCoroutine { continuation ->
        val job = GlobalScope.launch(dispatcher) {
            // Any Throwable from the callable, including runtime exceptions, is rethrown in the
            // suspended caller.
            try {
                val result = callable.call()
                continuation.resume(result)
            } catch (exception: Throwable) {
                continuation.resumeWithException(exception)
            }
        }
        // When the caller is cancelled, the optional signal is cancelled first so a running query
        // can stop, and then the job.
        continuation.invokeOnCancellation {
            signal?.cancel()
            job.cancel()
        }
    }
}

/**
 * Same direct-run and transaction-context checks as the variant above, but with no cancellation
 * signal. The work runs on a dispatcher built from the database's transaction executor, and
 * withContext cancels along with the caller.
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
    // The dispatcher is cached in the database's backingFieldMap under "TransactionDispatcher".
    // The first call creates it and later calls reuse the same instance for that database.
    var dispatcher = backingFieldMap["TransactionDispatcher"]
    if (dispatcher == null) {
        dispatcher = db.transactionExecutor.asCoroutineDispatcher()
        backingFieldMap["TransactionDispatcher"] = dispatcher
    }
    return withContext(dispatcher as CoroutineDispatcher) {
        callable.call()
    }
}


/**
 * Builds the stats page with its inputs in the arguments bundle. The page must read the same keys:
 * STATS_TYPE, TAB_TYPE, PORTFOLIO_ID, CURRENCY, CHIP_BUTTON_ITEM and BAD_DEBT_AMOUNT. A null
 * badDebtAmount is stored as a null parcelable under its key.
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


/**
 * Collects one ForeignKeyWithSequence per remaining cursor row from the id, seq, from and to
 * columns. Column indexes are looked up once before the loop. The list is returned in the class's
 * natural sort order, not in cursor order. The cursor is left open for the caller to close.
 */
fun readForeignKeyFieldMappings(cursor: Cursor): List<ForeignKeyWithSequence> {
    val idColumnIndex = cursor.getColumnIndex("id")
    val seqColumnIndex = cursor.getColumnIndex("seq")
    val fromColumnIndex = cursor.getColumnIndex("from")
    val toColumnIndex = cursor.getColumnIndex("to")
    return buildList {
        // Reading starts from the cursor's current position. A fresh cursor yields every row,
        // while one already advanced yields only the rest.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(idColumnIndex)
            val sequence = cursor.getInt(seqColumnIndex)
            // Declared as non-null String, so a null in the from or to column fails here instead
            // of producing a mapping.
            val from: String = cursor.getString(fromColumnIndex)
            val to: String = cursor.getString(toColumnIndex)
            add(ForeignKeyWithSequence(id = id, sequence = sequence, from = from, to = to))
        }
    }.sorted()
}


/**
 * Resubscribes to this Flowable on every trigger. The first trigger is emitted at once, automatic
 * retries arrive 1500 ms after the controller emits them, and manual retries arrive as they come.
 * switchMap drops the previous subscription whenever a new trigger arrives, so only the latest run
 * delivers items. retries must be a DefaultRetryController, or the cast throws.
 */
fun <T : Any> Flowable<T>.restartWith(retries: RetryController): Flowable<T> {
    val start = Flowable.just(Trigger(3))
    val automaticRetries = retries.automaticRetries().delay(1500L, TimeUnit.MILLISECONDS)
    val manualRetries = (retries as DefaultRetryController).manualRetries()
    return Flowable.merge(start, automaticRetries, manualRetries)
        .switchMap { this }
}


/**
 * Turns the Single into a Flowable, so each trigger of the Flowable variant runs the Single again.
 */
fun <T : Any> Single<T>.restartWith(retries: RetryController): Flowable<T> {
    return toFlowable().restartWith(retries)
}

