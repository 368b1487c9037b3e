/*
 * Collects stand-alone UI helpers: Compose screens that list portfolio holdings, a parser that
 * turns compact path strings into PathNode arrays and an android Path, clipboard and popup
 * helpers, and a mapper from errors to Rx Completables. showDetailsList renders one showDetailRow
 * per holding and passes its copy callback down to each row. For paths, parsePathData cuts the
 * string at command letters, parseParams splits each command's numbers, copyFloatArray trims the
 * result array, and createPath feeds the parsed nodes to PathNode.toPath. None of the functions
 * share mutable state, so they can be called in any order.
 */
package de

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Path
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.R
import com.solretix.cardinalmobilesdk.Cardinal
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.session.AuthenticationException
import com.product.invest.ui.funds.NotEnoughFundsArgs
import app.ui.common.HorizontalDivider
import common.bodyTextStyle
import common.titleTextStyle
import app.events.AuthErrorMapper
import app.events.GlobalErrorHandler
import graphics.PathNode
import holdings.EtfHoldingsPortfolioUiState
import holdings.Holding
import io.reactivex.rxjava3.core.Completable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import kotlin.math.min
import error.ErrorModel
import app.popup.PopupButton
import app.popup.PopupHelper
import app.events.SignalCallable as TriggerCallable
import common.getDefaultEntry
import common.showErrorMessage
import app.bootstrap2.NotificationTokenFragment
import theme.getIconTintColor
import theme.getPrimaryTextColor
import theme.getSecondaryTextColor

@Composable
fun showDetailsList(modifier: Modifier, uiState: EtfHoldingsPortfolioUiState, onCopyClicked: (String) -> Unit) {
    // With an empty holdings list the column still shows its outer spacers and the price date
    // line.
    val holdings = uiState.holdings

    Column(modifier = modifier
        .fillMaxWidth()
        .navigationBarsPadding()
        .padding(horizontal = 16.dp))
    {
        Spacer(Modifier.height(8.dp))
        // Each holding gets 16dp above it, then 24dp and a divider below, so the last holding is
        // also followed by a divider before the price date.
        holdings.forEach { holding ->
            Spacer(Modifier.height(16.dp))
            showDetailRow(holding, onCopyClicked)
            Spacer(Modifier.height(24.dp))
            HorizontalDivider()
        }
        Spacer(Modifier.height(16.dp))
        // The explicit color argument takes precedence over the color inside the TextStyle, so
        // this line is drawn in the secondary color.
        Text(
            text = stringResource(app.ui.compose.R.string.etf_holdings_portfolio_price_date, uiState.priceDate),
            color = getSecondaryTextColor(),
            style = TextStyle(
                color = getPrimaryTextColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 18.sp,
            ),
        )
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
fun showDetailRow(holding: Holding, onCopyClicked: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth())
    {
        Text(holding.name, style = titleTextStyle())
        // Only this row is clickable; it hands the holding's ISIN to the caller, which decides
        // what copying means.
        Row(modifier = Modifier.clickable { onCopyClicked.invoke(holding.isin) }) {
            Text(
                stringResource(app.ui.compose.R.string.etf_holdings_portfolio_bond_title, holding.isin),
                color = getSecondaryTextColor(),
                style = bodyTextStyle(),
            )
            Icon(
                painter = painterResource(app.ui.compose.R.drawable.ic_copy),
                contentDescription = "clipboardIcon",
                modifier = Modifier.height(16.dp).padding(start = 4.dp),
                tint = getIconTintColor(),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // SpaceBetween pins each label to the left edge and its value to the right edge; the next
        // three rows repeat this layout.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                stringResource(app.ui.compose.R.string.etf_holdings_all_term_qty_title),
                color = getSecondaryTextColor(),
                style = bodyTextStyle(),
            )
            Text(holding.quantity, style = bodyTextStyle())
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                stringResource(app.ui.compose.R.string.etf_holdings_portfolio_price_cpn),
                color = getSecondaryTextColor(),
                style = bodyTextStyle(),
            )
            Text(holding.price, style = bodyTextStyle())
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                stringResource(app.ui.compose.R.string.etf_holdings_portfolio_amount_eur),
                color = getSecondaryTextColor(),
                style = bodyTextStyle(),
            )
            Text(holding.value, style = bodyTextStyle())
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                stringResource(app.ui.compose.R.string.etf_holdings_portfolio_weight),
                color = getSecondaryTextColor(),
                style = bodyTextStyle(),
            )
            Text(holding.proportionPercent, style = bodyTextStyle())
        }
    }
}

// Renders a plain Compose Text in previews, otherwise a classic TextView styled by the given text appearance.
@Composable
fun showComposeText(modifier: Modifier = Modifier, text: String, textAppearance: Int = 2132082976) {
    // LocalInspectionMode is true in Compose previews and tooling, where this branch draws an
    // approximate Text style; the modifier argument is used only in the other branch.
    if (LocalInspectionMode.current) {
        Text(
            text = text,
            style = TextStyle(
                color = getPrimaryTextColor(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 24.sp,
            )
        )
    } else {
        val context = LocalContext.current
        // The factory runs once per TextView, so the text appearance is applied only when the view
        // is created, while update runs on recomposition and keeps the text current.
        AndroidView(
            factory = { _ ->
                TextView(context).apply {
                    setTextAppearance(textAppearance)
                }
            },
            modifier = modifier,
            update = { it.text = text }
        )
    }
}


fun packFloatPair(x: Float, y: Float): Long {
    val xBits = x.toRawBits().toLong()
    val yBits = y.toRawBits().toLong()
    // toLong sign-extends, so for y = -1f (raw bits 0xBF800000) yBits becomes 0xFFFFFFFFBF800000;
    // the mask keeps only 0xBF800000 so the low half cannot overwrite x's bits in the high half.
    return (xBits shl 32) or (yBits and 0xFFFFFFFFL)
}

/**
 * Compares only the structure of two node arrays, meaning same length, same command type and same
 * parameter count at each index; parameter values are not compared, and null on either side yields
 * false.
 */
fun pathDataEquals(nodes: Array<PathNode>?, nodesToCompare: Array<PathNode>?): Boolean {
    if (nodes == null || nodesToCompare == null) {
        return false
    }
    if (nodes.size != nodesToCompare.size) {
        return false
    }
    for (i in nodes.indices) {
        if (nodes[i].type != nodesToCompare[i].type
            || nodes[i].params.size != nodesToCompare[i].params.size
        ) {
            return false
        }
    }
    return true
}


/**
 * Resolves the given resource id through ContextCompat.getColor using this view's context and
 * returns the packed color int.
 */
fun View.getViewDimension(colorId: Int): Int {
    val context = context
    return ContextCompat.getColor(context, colorId)
}


fun copyToClipboard(parentView: ViewGroup, text: String) {
    val clipboard =
        parentView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The copied text is used both as the clip label and as its content.
    val clip = ClipData.newPlainText(text, text)
    clipboard.setPrimaryClip(clip)

    // The in-app toast is shown only below API level 33, where the system shows no notice.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        val message = parentView.context.getString(app.ui.R.string.uic_copied_to_clipboard)
        val img =
            ContextCompat.getDrawable(parentView.context, app.ui.R.drawable.ic_copy_off_white)
        if (img != null) {
            img.setTint(parentView.context.getColor(app.ui.R.color.colorSuccess))
        }
        // The icon is tinted with the success color when it loads; a null drawable is passed
        // through to the toast unchanged.
        PopupHelper.showToast(parentView, message, img, 0)
    }
}

/**
 * Returns a new array of exactly `from` elements: the first min(from, array.size) values are
 * copied and any extra slots stay 0f, so asking for 5 from a 3-element array gives the three
 * values followed by two zeros.
 */
fun copyFloatArray(
    array: FloatArray,
    from: Int,
): FloatArray {
    // A negative target length is rejected before any allocation.
    if (from < 0) {
        throw IllegalArgumentException()
    }
    val length = array.size
    if (length < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    val newLength: Int = min(from, length)
    val result = FloatArray(from)
    System.arraycopy(array, 0, result, 0, newLength)
    return result
}

/**
 * Each node is one command letter plus its numbers; for "M1,2L3,4Z" the loop yields M[1,2] and
 * L[3,4], and the trailing Z is added after the loop.
 */
fun parsePathData(pathData: String): Array<PathNode> {
    val list = ArrayList<PathNode>()
    var start = 0
    var end = 1

    while (end < pathData.length) {
        // Advance to the next command letter; 'e'/'E' belong to exponents, not commands.
        while (end < pathData.length) {
            val c = pathData[end]
            // Char minus Char gives an Int, so each product is at most zero only when c lies
            // between 'A' and 'Z' or between 'a' and 'z' inclusive.
            if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }
        // Whitespace and control characters around the segment are dropped, so blank stretches
        // between commands produce no node.
        val s = pathData.substring(start, end).trim { it <= ' ' }
        if (s.isNotEmpty()) {
            // Close commands take no numbers, so they get an empty parameter array and are never
            // passed to parseParams.
            val `val`: FloatArray = if (s[0] == 'z' || s[0] == 'Z') {
                FloatArray(0)
            } else {
                try {
                    parseParams(s)
                } catch (e: NumberFormatException) {
                    // A malformed number is rethrown with the offending segment in the message.
                    throw RuntimeException("error in parsing \"$s\"", e)
                }
            }
            list.add(PathNode(s[0], `val`))
        }
        start = end
        end++
    }
    // When the last character is itself a command letter, the loop stops before emitting it; this
    // adds it with no parameters, which is how the Z in "M1,2L3,4Z" is kept.
    if (end - start == 1 && start < pathData.length) {
        list.add(PathNode(pathData[start], FloatArray(0)))
    }
    return list.toTypedArray()
}

// Splits the numbers following a path command; a '-' (outside an exponent) or a second '.' starts a new number.
private fun parseParams(s: String): FloatArray {
    var count = 0
    var start = 1
    // Sized to the segment length as an upper bound on how many numbers it can hold; the unused
    // tail is cut off at the end.
    val results = FloatArray(s.length)
    val length = s.length
    while (start < length) {
        var isPrevE = false
        var foundDot = false
        var endOfNumber = false
        var endWithNegOrDot = false

        var end = start
        while (end < s.length) {
            val c = s[end]
            when (c) {
                ' ', ',' -> {
                    isPrevE = false
                    endOfNumber = true
                }

                'E', 'e' -> {
                    isPrevE = true
                }

                '-' -> {
                    // A minus sign starts a new number unless it opens the current one or follows
                    // an exponent marker, so in "2e-3" it stays part of the same value.
                    if (end != start && !isPrevE) {
                        endOfNumber = true
                        endWithNegOrDot = true
                    }
                    isPrevE = false
                }

                '.' -> {
                    if (!foundDot) {
                        foundDot = true
                    } else {
                        // A second dot means a new number has begun, so ".5.5" splits into 0.5 and
                        // 0.5.
                        endOfNumber = true
                        endWithNegOrDot = true
                    }
                    isPrevE = false
                }

                else -> {
                    isPrevE = false
                }
            }
            if (endOfNumber) {
                break
            }
            end++
        }
        // Consecutive separators leave an empty span, which is skipped instead of parsed.
        if (start < end) {
            results[count++] = s.substring(start, end).toFloat()
        }
        // When the split came from '-' or '.', that character belongs to the next number and must
        // not be skipped; for "L-1.5.5-2e-3" this gives -1.5, .5 and -2e-3.
        start = if (endWithNegOrDot) end else end + 1
    }

    // Trims the oversized buffer to the count of numbers actually parsed.
    return copyFloatArray(results, count)
}

fun createPath(value: String): Path {
    val path = Path()
    // Errors from parsing the string propagate as thrown by parsePathData; only failures while
    // building the Path are wrapped with the full input.
    val nodes: Array<PathNode> = parsePathData(value)
    try {
        PathNode.toPath(nodes, path)
    } catch (e: RuntimeException) {
        throw RuntimeException("Error in parsing $value", e)
    }
    return path
}

fun copyPathData(source: Array<PathNode>): Array<PathNode> {
    // Builds a new array in which each slot holds PathNode constructed from the source node at the
    // same index.
    return Array(source.size) { i -> PathNode(source[i]) }
}

@Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
/**
 * Loads the class through WebView's own class loader without initializing it, then calls its
 * static factory method with a null receiver; any of the declared reflection exceptions, or a
 * ClassCastException on the result, reaches the caller.
 */
fun getWebViewProviderFactory(): InvocationHandler {
    return Class.forName(
        "org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
        WebView.getWebViewClassLoader()
    )
        .getDeclaredMethod("createWebViewProviderFactory")
        .invoke(null) as InvocationHandler
}

fun mapErrorToCompletable(
    defaultErrorHandler: GlobalErrorHandler,
    throwable: Throwable,
    callback: Completable? = null,
    pinSkipErrors: Boolean = false,
): Completable {
    // The handler must actually be an AuthErrorMapper; any other GlobalErrorHandler fails here
    // with a ClassCastException.
    val errorHandler = defaultErrorHandler as AuthErrorMapper
    // Stays the original error whenever no case below matches, so unrecognized throwables and
    // Application errors that match no condition fail the returned Completable.
    var rsp = Completable.error(throwable)
    // The optional callback always runs first; each handled case chains its own action after it.
    val source = callback ?: Completable.complete()

    val gt = errorHandler.globalTriggers
    val authenticator = errorHandler.authenticator
    when (throwable) {
        is AuthenticationException.EmailLoginNeeded -> {
            // This case and the two that follow return immediately and ignore pinSkipErrors.
            return source
                .andThen(authenticator
                    .refreshSession()
                    .andThen(gt.getDefaultEntry()))
        }

        is AuthenticationException.PinConfirmationNeeded -> {
            return source
                .andThen(gt.requestPinConfirmation())
        }

        is ResponseException.NoConnectivity -> {
            return source.andThen(gt.showErrorMessage(throwable.msg))
        }

        is ResponseException.Application -> {
            val error = throwable.error
            // Conditions are checked in order and only the first true one applies, so an error
            // that needs both logout and a PIN takes the logout path.
            when {
                error.systemUpdating() -> {
                    val title = errorHandler.strings.getString2(app.ui.R.string.update_in_progress_dialog_title)
                    val message = errorHandler.strings.getString2(app.ui.R.string.update_in_progress_dialog_text)
                    rsp = source.andThen(gt.showMessage(title, message))
                }

                error.logoutNeeded() -> {
                    // Title and subtitle come from the first listed error and are used only when
                    // the error is human readable; otherwise empty strings reach the ErrorModel.
                    val title = error.errors.firstOrNull()?.title?.takeIf {
                        error.humanReadable()
                    }
                    val subtitle = error.errors.firstOrNull()?.message?.takeIf {
                        error.humanReadable()
                    }
                    val errorModel = ErrorModel(title.orEmpty(), subtitle.orEmpty())
                    rsp = source
                        .andThen(authenticator
                            .refreshSession()
                            .andThen(gt.showError(errorModel)))
                }

                error.pinConfirmationNeeded() -> {
                    rsp = source.andThen(gt.requestPinConfirmation())
                }

                error.forceUpdateNeeded() -> {
                    rsp = source.andThen(df.d_2(TriggerCallable(gt, 3), 3))
                }

                error.suicideNeeded() -> {
                    rsp = source.andThen(df.d_2(TriggerCallable(gt, 1), 3))
                }

                error.accountRemovalNeeded() -> {
                    rsp = source.andThen(Completable.fromAction { gt.accountRemovalTrigger.onNext(Unit) })
                }

                // A generic error message is shown only when neither the server error nor the
                // caller asked to skip errors.
                error.skipErrors().not() && !pinSkipErrors -> {
                    rsp = source.andThen(gt.showErrorMessage())
                }
            }
        }
    }
    return rsp
}

fun Fragment.showInfoSheet() {
    // Shown through childFragmentManager with no tag, so the sheet belongs to this fragment's
    // lifecycle.
    NotificationTokenFragment().show(childFragmentManager, null)
}

fun PopupHelper.Companion.showNotEnoughFundsDialog(context: Context, args: NotEnoughFundsArgs, onAddFundsClick: () -> Unit) {
    // The positive button runs the supplied callback, while the negative button's action is empty
    // and only dismisses through the popup's own handling.
    PopupHelper.showPopup(
        context,
        context.getString(com.product.invest.ui.R.string.product_etf_bond_order_not_enough_funds_title),
        context.getString(com.product.invest.ui.R.string.product_etf_bond_order_not_enough_funds_message, args.amount),
        PopupButton(context.getString(com.product.invest.ui.R.string.product_etf_bond_purchase_status_error_button_positive)) { onAddFundsClick() },
        PopupButton(context.getString(com.product.invest.ui.R.string.product_etf_bond_purchase_status_error_button_negative)) { }
    )
}

fun formatHexColor(color: Int): String {
    // The mask drops the alpha byte and %06X pads to six uppercase digits, so 0xFF336699 becomes
    // "#336699" and 0x0000FF becomes "#0000FF".
    return String.format("#%06X", color and 0xFFFFFF)
}
