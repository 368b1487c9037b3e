/*
 * Collects top-level helpers used by several screens. DataOutputStream.writeTypedValue and
 * DataInputStream.readTypedValue share a tagged binary encoding for primitives, strings and their
 * arrays, and serializeData frames such values, each followed by its key, into a byte array of at
 * most 10240 bytes. Two mappers turn strategy and portfolio records into StrategyProgressModel.
 * The profit graph path runs ProfitGraph → ProfitGraphContent → MonthSelectedInfo, ProfitChart and
 * the period chips. The amount path runs AmountInput → AmountTextField → AmountTextFieldDecoration
 * → AmountPlaceholder, CurrencyButton and AmountTextFieldContainer, all sharing one
 * MutableInteractionSource so focus drives placeholder and border together. The other helpers
 * cover theme checks, navigation type checks, view tag holders, activity launching with a fallback
 * toast and conditional modifier chaining.
 */
@file:JvmName("ComposeUiKt")

package app.ui.common

import app.analytics4.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.navigation.NavType
import buttons.PrimaryButton
import chart.ProfitChartModel
import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.core.ui.progress.StrategyProgressStyle
import com.pritatec.data.invest.model.StrategyDO
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.data.invest.model.available
import com.pritatec.data.invest.model.pending
import com.pritatec.data.invest.model.target
import com.pritatec.data.invest.model.total
import com.pritatec.data.invest.model.unavailable
import com.patrykandpatrick.vico.compose.component.shape.shader.fromBrush
import com.patrykandpatrick.vico.compose.style.ChartStyle
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.core.DefaultColors
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.line.LineChart
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.shape.shader.DynamicShaders
import components.ScreenStyle
import designsystem.AppColors
import designsystem.AppTypography
import designsystem.ColorToken
import errorview.ErrorViewStyle
import infodialog.InfoDialogModel
import infoicon.InfoIcon
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import notice.InfoNote
import notifications.NotificationsUiState
import org.xmlpull.v1.XmlPullParserException
import performance.PerformanceChartModel
import period.ChartPeriod
import app.account.distribution.MonthSelectedState
import app.account.distribution.isDecrease
import app.account.distribution.label
import N2.a
import profitgraph.ProfitGraphClicks
import profitgraph.ProfitGraphDataState
import profitgraph.ProfitGraphErrorState
import profitgraph.ProfitGraphLoadingState
import profitgraph.ProfitGraphUiState
import status.StatusScreen
import testing.testId
import welcome.CheckState
import app.overview2.WelcomeVerificationStep

/**
 * Reads a value written by [writeTypedValue], given its type tag.
 */
fun DataInputStream.readTypedValue(
    valueType: Byte
): Serializable? {
    // Tags match writeTypedValue: 0 is null, 1 to 7 are single primitives or a UTF string, and 8
    // to 14 are arrays with an Int length first. Only the value is read here. writeTypedValue
    // writes the key after every value, so the caller must read it with readUTF before reading the
    // next tag. Example: the bytes 3, 0, 0, 0, 5 give the Int 5 and leave the key still in the
    // stream.
    return when (valueType.toInt()) {
        0 -> null
        1 -> readBoolean()
        2 -> readByte()
        3 -> readInt()
        4 -> readLong()
        5 -> readFloat()
        6 -> readDouble()
        7 -> readUTF()
        // Array tags come back as boxed Kotlin arrays such as Array<Boolean>, the same classes
        // that writeTypedValue matches on, so a value keeps its type through a round trip. A
        // negative length read here makes the Array constructor throw.
        8 -> Array(size = readInt()) { readBoolean() }
        9 -> Array(size = readInt()) { readByte() }
        10 -> Array(size = readInt()) { readInt() }
        11 -> Array(size = readInt()) { readLong() }
        12 -> Array(size = readInt()) { readFloat() }
        13 -> Array(size = readInt()) { readDouble() }
        // Each element is compared with the sentinel that writeTypedValue writes for null strings.
        // A match becomes null, so the result is an Array<String?>.
        14 -> Array(size = readInt()) {
            val string = readUTF()
            if (string != "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") string else null
        }

        else -> error("Unsupported type $valueType")
    }
}

/**
 * Writes a typed value to the stream, followed by the key.
 */
fun DataOutputStream.writeTypedValue(key: String, value: Any?) {
    // The layout is one tag byte, then the payload, then the key written by writeUTF (a two-byte
    // length followed by the encoded bytes). Example: key "n" with value 5 writes 1 + 4 + 2 + 1 =
    // 8 bytes. A null value writes only tag 0 before the key.
    when (value) {
        null -> {
            writeByte(0)
        }

        is Boolean -> {
            writeByte(1)
            writeBoolean(value)
        }

        is Byte -> {
            writeByte(2)
            // writeByte keeps the low eight bits of the Int, so a Byte such as -1 comes back
            // unchanged through readByte.
            writeByte(value.toInt())
        }

        is Int -> {
            writeByte(3)
            writeInt(value)
        }

        is Long -> {
            writeByte(4)
            writeLong(value)
        }

        is Float -> {
            writeByte(5)
            writeFloat(value)
        }

        is Double -> {
            writeByte(6)
            writeDouble(value)
        }

        is String -> {
            writeByte(7)
            // writeUTF throws UTFDataFormatException when the encoded string is longer than 65535
            // bytes. That exception is an IOException, so serializeData catches it.
            writeUTF(value)
        }

        is Array<*> -> {
            // The exact runtime array class picks the tag. An Array<Any> that holds only strings
            // is therefore rejected instead of being written as tag 14. On the JVM, Array<Int?>
            // and Array<Int> share one class, so arrays with nullable elements are accepted as
            // well.
            val valueType = when (value::class) {
                Array<Boolean>::class -> 8.toByte()
                Array<Byte>::class -> 9.toByte()
                Array<Int>::class -> 10.toByte()
                Array<Long>::class -> 11.toByte()
                Array<Float>::class -> 12.toByte()
                Array<Double>::class -> 13.toByte()
                Array<String>::class -> 14.toByte()
                else -> {
                    throw IllegalArgumentException(
                        "Unsupported value type ${value::class.qualifiedName}"
                    )
                }
            }
            writeByte(valueType.toInt())
            writeInt(value.size)
            for (item in value) {
                when (valueType.toInt()) {
                    // A null element in a primitive-typed array is written as false or zero. For
                    // example, arrayOf(1, null) is written as tag 10, length 2, then 1 and 0, and
                    // it reads back as [1, 0].
                    8 -> writeBoolean(item as? Boolean ?: false)
                    9 -> writeByte((item as? Byte)?.toInt() ?: 0)
                    10 -> writeInt(item as? Int ?: 0)
                    11 -> writeLong(item as? Long ?: 0L)
                    12 -> writeFloat(item as? Float ?: 0f)
                    13 -> writeDouble(item as? Double ?: 0.0)
                    // Null strings are written as a placeholder that readTypedValue maps back to null.
                    14 -> writeUTF(item as? String ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                }
            }
        }

        else -> {
            // Lists, maps and other objects end up here. The message uses the simple class name,
            // while the array branch above uses the qualified name.
            throw IllegalArgumentException("Unsupported value type ${value::class.simpleName}")
        }
    }

    // The key always comes after the payload, for every value that did not throw above.
    writeUTF(key)
}

/**
 * Builds a progress model from a strategy's invested and target amounts. The portfolio mapper
 * below fills its slots in the order total, unavailable, available, pending, target. Here the
 * invested amount fills both the total and the available slot, and the unavailable and pending
 * slots get the 0.0 copy.
 */
fun StrategyDO.toStrategyProgressModel(
    strategyProgressStyle: StrategyProgressStyle,
): StrategyProgressModel {
    // copy(0.0) derives the zero amount from totalInvestedAmount instead of building a new one, so
    // it comes from the same object as the other amounts passed in.
    val emptyAmount = this.totalInvestedAmount.copy(0.0)
    return StrategyProgressModel(
        this.totalInvestedAmount,
        emptyAmount,
        this.totalInvestedAmount,
        emptyAmount,
        this.targetAmount,
        strategyProgressStyle
    )
}

/**
 * Chooses the constructor arguments by portfolio subtype, with one branch for each subtype shown.
 * Each branch returns a model that carries the given style.
 */
fun StrategyPortfolioDO.toPortfolioProgressModel(
    strategyProgressStyle: StrategyProgressStyle,
): StrategyProgressModel {
    return when (this) {
        is StrategyPortfolioDO.Pritatec -> StrategyProgressModel(
            this.total,
            this.unavailable,
            this.available,
            this.pending,
            this.target,
            strategyProgressStyle
        )
        is StrategyPortfolioDO.Custom -> {
            // A Custom portfolio gives no unavailable or pending figures here, so both slots get a
            // copy of total built with 0.0. For example, total 500 and available 500 give the
            // slots 500, 0, 500, 0 and the target.
            val fixedCurrency = this.total.copy(0.0)
            StrategyProgressModel(
                this.total,
                fixedCurrency,
                this.available,
                fixedCurrency,
                this.target,
                strategyProgressStyle
            )
        }
    }
}

/**
 * Shortcut that fixes the style to StrategyProgressStyle.BRAND.
 */
fun StrategyPortfolioDO.toPortfolioProgressModelBranded(): StrategyProgressModel =
    toPortfolioProgressModel(StrategyProgressStyle.BRAND)

/**
 * Lays out the data state of the profit graph in this order: a header with total profit and net
 * annual return side by side, a divider, the selected month next to a details link, the chart, and
 * two period chips for 12 and 24. Every click is forwarded to clicks or to uiState. Apart from the
 * remembered shimmer animation, the component keeps no state of its own.
 */
@Composable
fun ProfitGraphContent(
    modifier: Modifier,
    uiState: ProfitGraphDataState,
    analytics: AnalyticsTracker,
    clicks: ProfitGraphClicks,
) {
    Column(modifier) {
        Spacer(Modifier.height(24.dp))
        Row {
            Spacer(Modifier.width(16.dp))
            // Both header columns use weight 1, so they split the width left after the three 16 dp
            // spacers equally, whatever the length of their texts.
            Column(Modifier.weight(1.0f)) {
                Text(
                    text = uiState.totalProfit,
                    modifier = Modifier.testId("totalProfitValue"),
                    color = AppColors.textPrimary,
                    style = AppTypography.headline,
                )
                Text(
                    text = stringResource(2132018329),
                    modifier = Modifier.testId("totalProfitLabel"),
                    color = AppColors.textSecondary,
                    style = AppTypography.bodySmall,
                )
            }
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1.0f)) {
                val netAnnualReturn = uiState.netAnnualReturn
                Text(
                    text = netAnnualReturn.value,
                    modifier = Modifier.testId("netAnnualReturnValue"),
                    color = AppColors.textPrimary,
                    style = AppTypography.headline,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(2132018325),
                        modifier = Modifier.testId("netAnnualReturnLabel"),
                        color = AppColors.textSecondary,
                        style = AppTypography.bodySmall,
                    )
                    Spacer(Modifier.size(4.dp))
                    InfoIcon(
                        netAnnualReturn.info,
                        { info: InfoDialogModel ->
                            analytics.onInfoIconClick(info)
                            clicks.onInfoClick(uiState, info)
                        },
                        AppColors.iconSecondary,
                        "netAnnualReturnInfo",
                    )
                }
            }
            Spacer(Modifier.width(16.dp))
        }
        Spacer(Modifier.height(24.dp))
        AppDivider()
        // Box stacks its children, so the link and the month info share the same area. Only their
        // TopEnd and TopStart alignments keep them apart.
        Box(Modifier.fillMaxWidth()) {
            // The first padding lies outside the clipped, clickable area and the second lies
            // inside it. The ripple therefore covers the text plus 12 dp by 8 dp of padding, with
            // 8 dp rounded corners.
            Text(
                text = AnnotatedString(stringResource(2132018979)),
                modifier = Modifier
                    .padding(top = 16.dp, end = 4.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { clicks.onSeeDetailsClick(uiState) }
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .testId("seeDetailsButton"),
                style = AppTypography.bodySmall.copy(color = AppColors.textLink),
            )
            MonthSelectedInfo(
                Modifier.padding(top = 24.dp).align(Alignment.TopStart),
                uiState.monthSelected,
            )
        }
        val chart = uiState.chart
        // The chart gets only the chart model. The period and loading flags are read by the chips
        // below.
        ProfitChart(model = chart.model)
        Row {
            Spacer(Modifier.width(16.dp))
            // Both chips share one shape, for their background and for the clip that bounds each
            // chip's ripple.
            val chipShape = RoundedCornerShape(8.dp)
            // The 12 chip is highlighted only when the chart period is TWELVE.
            Box(
                modifier = Modifier
                    .size(52.dp, 32.dp)
                    .background(
                        if (chart.period == ChartPeriod.TWELVE) AppColors.chipSelected else Color.Transparent,
                        chipShape,
                    )
                    .clip(chipShape)
                    .clickable { uiState.onPeriodClick(ChartPeriod.TWELVE) },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(2132018554, 12),
                    color = if (chart.period == ChartPeriod.TWELVE) AppColors.textPrimary else AppColors.textTertiary,
                    style = AppTypography.bodySmall,
                )
            }
            Spacer(Modifier.width(8.dp))
            // Pulsing placeholder effect while the chart data is loading.
            val loadingShimmer = Modifier.composed {
                // composed gives each use site its own remembered transition. Alpha runs from 0.3
                // to 1 over 800 ms and back again, so one full pulse lasts 1.6 s.
                val transition = rememberInfiniteTransition(label = "shimmer")
                val shimmerAlpha by transition.animateFloat(
                    initialValue = 0.3f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
                    label = "shimmer",
                )
                graphicsLayer { alpha = shimmerAlpha }
            }
            // While loading, the 24 chip gets the shimmer, the selected background and transparent
            // text, so it shows as a blank pulsing block. When not loading, it behaves like the 12
            // chip and is highlighted only for TWENTY_FOUR.
            Box(
                modifier = Modifier
                    .size(52.dp, 32.dp)
                    .thenIfNotNull(if (!chart.isLoading) null else loadingShimmer)
                    .background(
                        if (chart.period != ChartPeriod.TWENTY_FOUR && !chart.isLoading) {
                            Color.Transparent
                        } else {
                            AppColors.chipSelected
                        },
                        chipShape,
                    )
                    .clip(chipShape)
                    .clickable { uiState.onPeriodClick(ChartPeriod.TWENTY_FOUR) },
                contentAlignment = Alignment.Center,
            ) {
                val textColor = if (chart.isLoading) {
                    Color.Transparent
                } else if (chart.period == ChartPeriod.TWENTY_FOUR) {
                    AppColors.textPrimary
                } else {
                    AppColors.textTertiary
                }
                Text(
                    text = stringResource(2132018554, 24),
                    color = textColor,
                    style = AppTypography.bodySmall,
                )
            }
            Spacer(Modifier.width(16.dp))
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * A single-line BasicTextField whose whole look comes from AmountTextFieldDecoration. Editing is
 * disabled while isLoading is true. LocalTextSelectionColors overrides the selection handle and
 * highlight colors for this field only.
 */
@Composable
fun AmountTextField(
    modifier: Modifier = Modifier,
    value: String,
    interactionSource: MutableInteractionSource,
    currency: String,
    isError: Boolean,
    isFocused: Boolean,
    isLoading: Boolean,
    onValueChange: (String) -> Unit,
    onCurrencyClick: () -> Unit,
) {
    val selectionColors = TextSelectionColors(AppColors.accent, Color(0xFF4F545B))
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            enabled = !isLoading,
            singleLine = true,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                AmountTextFieldDecoration(
                    value,
                    innerTextField,
                    isError,
                    isLoading,
                    currency,
                    onCurrencyClick,
                    interactionSource,
                    isFocused,
                )
            },
        )
    }
}

/**
 * Owns the interaction source and derives isFocused from it, then passes both down, so the border
 * and the placeholder react to the same focus. While loading, the value is replaced by an empty
 * string. The empty value makes the decoration show its placeholder, and the placeholder then
 * shows the loading indicator instead of hint text.
 */
@Composable
fun AmountInput(
    modifier: Modifier = Modifier,
    selectedCurrency: String,
    amount: String,
    isLoading: Boolean,
    onUpdateAmount: (String) -> Unit,
    onCurrencyClick: () -> Unit,
    isError: Boolean,
) {
    val displayedAmount = if (isLoading) "" else amount
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // animateContentSize animates the change in height when the error text below appears or
    // disappears.
    Column(modifier.animateContentSize()) {
        AmountTextField(
            value = displayedAmount,
            interactionSource = interactionSource,
            currency = selectedCurrency,
            isError = isError,
            isFocused = isFocused,
            isLoading = isLoading,
            onValueChange = onUpdateAmount,
            onCurrencyClick = onCurrencyClick,
        )
        Spacer(Modifier.height(8.dp))
        if (isError) {
            Text(
                text = stringResource(2132017629),
                color = Color(0xFFE84D26),
                style = TextStyle(
                    color = AppColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 18.sp,
                ),
            )
        }
    }
}

/**
 * Draws the outlined background and border. Focused and unfocused borders use the same token and
 * the same 1 dp thickness, so focus does not change the border. The disabled (loading) state uses
 * TextPrimaryColor for the border.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmountTextFieldContainer(
    isLoading: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
) {
    val colors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = AppColors.textPrimary,
        unfocusedTextColor = AppColors.textPrimary,
        focusedBorderColor = ColorToken.InputBorder.color,
        unfocusedBorderColor = ColorToken.InputBorder.color,
        disabledBorderColor = AppColors.TextPrimaryColor,
        errorBorderColor = Color.Unspecified,
        disabledPlaceholderColor = AppColors.TextPrimaryColor,
    )
    OutlinedTextFieldDefaults.Container(
        enabled = !isLoading,
        isError = isError,
        interactionSource = interactionSource,
        colors = colors,
        shape = RoundedCornerShape(12.dp),
        focusedBorderThickness = 1.dp,
        unfocusedBorderThickness = 1.dp,
    )
}

/**
 * A clickable currency label used as the trailing icon. The unbounded ripple radius of 36 dp is
 * half the 72 dp height, so the ripple circle spans the button's height. The padding comes after
 * clickable, so the 16 dp sides are part of the touch target.
 */
@Composable
fun CurrencyButton(currency: String, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    CurrencyLabel(
        Modifier
            .height(72.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = 36.dp, color = AppColors.accent),
                onClick = onClick,
            )
            .padding(horizontal = 16.dp),
        currency,
    )
}

/**
 * Builds the Material outlined decoration around the raw text field, with the visual
 * transformation fixed to None. The same interaction source goes to the container, so the focused
 * and error states of the decoration match the border it draws. Content padding is 16 dp
 * horizontally and 12 dp vertically.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmountTextFieldDecoration(
    value: String,
    innerTextField: @Composable () -> Unit,
    isError: Boolean,
    isLoading: Boolean,
    currency: String,
    onCurrencyClick: () -> Unit,
    interactionSource: MutableInteractionSource,
    isFocused: Boolean,
) {
    OutlinedTextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = !isLoading,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = isError,
        placeholder = { AmountPlaceholder(isFocused, isLoading) },
        trailingIcon = { CurrencyButton(currency, onCurrencyClick) },
        contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp),
        container = { AmountTextFieldContainer(isLoading, isError, interactionSource) },
    )
}

/**
 * Hosts a classic View chart. The 152 dp height is converted to pixels from the current density;
 * for example, density 2.0 gives 304 px. factory and update both receive that pixel height along
 * with the model.
 */
@Composable
fun ProfitChart(modifier: Modifier = Modifier, model: ProfitChartModel) {
    val chartHeightPx = with(LocalDensity.current) { 152.dp.toPx() }
    AndroidView(
        factory = { context -> model.createView(context, chartHeightPx) },
        modifier = modifier.fillMaxWidth(),
        update = { view -> model.bind(view, chartHeightPx) },
    )
}

/**
 * Shows the month label and value, plus a pill with an arrow icon and a percent when growth is
 * present. A decrease rotates the icon by 180 degrees and switches the icon, the text and the pill
 * to the decrease color. The pill background is the same color at 20% alpha.
 */
@Composable
fun MonthSelectedInfo(modifier: Modifier, uiState: MonthSelectedState) {
    Column(modifier.padding(horizontal = 16.dp)) {
        Text(
            text = uiState.label,
            modifier = Modifier.testId("monthSelectedLabel"),
            color = AppColors.textSecondary,
            style = AppTypography.bodySmall,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = uiState.value,
                modifier = Modifier.testId("monthSelectedValue"),
                color = AppColors.textPrimary,
                style = AppTypography.headline,
            )
            val growth = uiState.growth
            // Without growth there is no spacer and no pill, so the value stands alone.
            if (growth != null) {
                val isDecrease = growth.isDecrease
                val growthColor = if (isDecrease) Color(0xFFE84D26) else Color(0xFF20A947)
                Spacer(Modifier.width(8.dp))
                Row(
                    modifier = Modifier
                        .heightIn(min = 24.dp)
                        .background(growthColor.copy(alpha = 0.2f), CircleShape)
                        .padding(start = 10.dp, end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(2131230946),
                        contentDescription = null,
                        modifier = Modifier.rotate(if (isDecrease) 180.0f else 0.0f),
                        tint = growthColor,
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = growth.percent,
                        modifier = Modifier.testId("monthSelectedPercent"),
                        color = growthColor,
                        style = AppTypography.bodySmall.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
    }
}

/**
 * Chooses what to show from the state type. Loading shows a 152 dp placeholder, the same height
 * ProfitChart uses for its chart. Data shows ProfitGraphContent filling the given space. Error
 * shows a compact ErrorView whose retry goes to the state's onRetryClick.
 */
@Composable
fun ProfitGraph(
    modifier: Modifier,
    uiState: ProfitGraphUiState,
    analytics: AnalyticsTracker,
    clicks: ProfitGraphClicks,
) {
    when (uiState) {
        is ProfitGraphLoadingState -> ShimmerPlaceholder(
            modifier.background(AppColors.surfaceLoading, RectangleShape).height(152.dp),
        )
        is ProfitGraphDataState -> ProfitGraphContent(
            modifier.fillMaxSize(),
            uiState,
            analytics,
            clicks,
        )
        is ProfitGraphErrorState -> ErrorView(
            ErrorViewStyle.COMPACT,
            uiState.message,
            uiState.onRetryClick,
            modifier.fillMaxSize(),
        )
    }
}

/**
 * A horizontal pager with one page per notification. The page count lambda reads the list size, so
 * an empty list gives zero pages. pageHeight is a single state created here and passed, along with
 * density, to every NotificationCard, so all pages share one value.
 */
@Composable
fun NotificationsPager(
    notificationsUiState: NotificationsUiState,
    onClick: (Int, String) -> Unit,
    onDismissClick: (Int) -> Unit,
) {
    val pageHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val pagerState = rememberPagerState(pageCount = { notificationsUiState.notifications.size })
    // Setting beyondViewportPageCount to the page count keeps every page composed, not only the
    // visible ones. The 16 dp side padding lets neighbouring pages show at the edges, with 8 dp
    // gaps between pages.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(16.dp, 0.dp, 16.dp, 0.dp),
        pageSpacing = 8.dp,
        beyondViewportPageCount = pagerState.pageCount,
    ) { page ->
        NotificationCard(notificationsUiState, page, onClick, density, pageHeight, onDismissClick)
    }
}

/**
 * Builds the axis formatters and a chart style, then renders PerformanceChartContent inside
 * ProvideChartStyle. Bottom labels come from model.bottomAxisLabel, and both vertical axes use
 * smoothBigAmount.
 */
@Composable
fun PerformanceChart(
    model: PerformanceChartModel,
    onMarkerSelected: (Float) -> Unit,
    smoothBigAmount: (Float) -> String,
) {
    // remember keyed on model rebuilds the formatter only when a different model arrives. The
    // start and end formatters are keyed on smoothBigAmount in the same way.
    val bottomAxisValueFormatter: AxisValueFormatter<AxisPosition.Horizontal.Bottom> = remember(model) {
        AxisValueFormatter { value, _ -> model.bottomAxisLabel(value) }
    }
    val startAxisValueFormatter: AxisValueFormatter<AxisPosition.Vertical.Start> = remember(smoothBigAmount) {
        AxisValueFormatter { value, _ -> smoothBigAmount(value) }
    }
    val endAxisValueFormatter: AxisValueFormatter<AxisPosition.Vertical.End> = remember(smoothBigAmount) {
        AxisValueFormatter { value, _ -> smoothBigAmount(value) }
    }
    // These lists are rebuilt on every recomposition. List equality is structural, though, so the
    // remember below keeps the same style as long as the colors and the theme stay equal.
    val columnChartColors = listOf(
        AppColors.TextTertiaryColor,
        AppColors.TextPrimaryColor,
        AppColors.TextTertiaryColor,
        AppColors.TextPrimaryColor,
    )
    val lineChartColors = listOf(colorResource(2131100602))
    val isDark = isDarkTheme()
    val chartStyle = remember(columnChartColors, lineChartColors, isDark) {
        val defaultColors = if (isDark) DefaultColors.Dark else DefaultColors.Light
        // Axis and elevation colors come from the chart library defaults for the current theme.
        // Columns cycle through four colors, alternating tertiary and primary, each 8 dp thick
        // with corners rounded by 40 percent. The line gets a vertical gradient fill that fades
        // from 50% to 0% alpha of its color.
        ChartStyle(
            ChartStyle.Axis(
                axisLabelColor = Color(defaultColors.axisLabelColor),
                axisGuidelineColor = Color(defaultColors.axisGuidelineColor),
                axisLineColor = Color(defaultColors.axisLineColor),
            ),
            ChartStyle.ColumnChart(
                columnChartColors.map { columnChartColor ->
                    LineComponent(columnChartColor.toArgb(), 8.0f, Shapes.roundedCornerShape(40, 40, 40, 40))
                },
            ),
            ChartStyle.LineChart(
                lineChartColors.map { lineChartColor ->
                    LineChart.LineSpec(
                        lineColor = lineChartColor.toArgb(),
                        lineBackgroundShader = DynamicShaders.fromBrush(
                            Brush.verticalGradient(
                                listOf(lineChartColor.copy(alpha = 0.5f), lineChartColor.copy(alpha = 0.0f)),
                            ),
                        ),
                    )
                },
            ),
            ChartStyle.Marker(),
            Color(defaultColors.elevationOverlayColor),
        )
    }
    ProvideChartStyle(chartStyle) {
        PerformanceChartContent(
            model,
            startAxisValueFormatter,
            onMarkerSelected,
            endAxisValueFormatter,
            bottomAxisValueFormatter,
        )
    }
}

/**
 * Shows a checklist of three steps followed by an action button. The first step is always fully
 * checked and the last is always unchecked. The middle identity step takes its text, check state
 * and extra card from the step ordinal. showPendingDialog is local state: the button sets it at
 * ordinal 1, and dismissing the dialog clears it.
 */
@Composable
fun WelcomeVerificationSteps(
    welcomeVerificationStep: WelcomeVerificationStep,
    modifier: Modifier,
    onVerifyIdentityClick: () -> Unit,
    onUploadDocumentsClick: () -> Unit,
    onAddCashClick: () -> Unit,
) {
    var showPendingDialog by remember { mutableStateOf(false) }
    if (showPendingDialog) {
        VerificationPendingDialog(onDismissRequest = { showPendingDialog = false })
    }
    Column(modifier.fillMaxWidth()) {
        Text(
            text = stringResource(2132018488),
            color = AppColors.textPrimary,
            style = AppTypography.title,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(2132019280),
            color = AppColors.textSecondary,
            style = AppTypography.body,
        )
        Spacer(Modifier.height(24.dp))
        VerificationStepRow(stringResource(2132019270), CheckState.FULLY_CHECKED)
        Spacer(Modifier.height(8.dp))
        // Only ordinals 0 to 3 are handled; any later constant throws NoWhenBranchMatchedException
        // during composition. Ordinals 1 and 2 share the same text and the partial check state.
        val identityStepText = when (welcomeVerificationStep.ordinal) {
            0 -> stringResource(2132019284)
            1, 2 -> stringResource(2132019281)
            3 -> stringResource(2132019276)
            else -> throw NoWhenBranchMatchedException()
        }
        val identityStepState = when (welcomeVerificationStep.ordinal) {
            0 -> CheckState.UNCHECKED
            1, 2 -> CheckState.PARTIALLY_CHECKED
            3 -> CheckState.FULLY_CHECKED
            else -> throw NoWhenBranchMatchedException()
        }
        VerificationStepRow(identityStepText, identityStepState)
        Spacer(Modifier.height(8.dp))
        // Ordinal 1 adds an info note and ordinal 2 adds the upload documents card. Ordinals 0 and
        // 3 add nothing between the identity row and the last row.
        when (welcomeVerificationStep.ordinal) {
            1 -> {
                InfoNote(
                    Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(ColorToken.CardBackground.color, RectangleShape)
                        .padding(16.dp),
                    AppColors.textPrimary,
                    AppTypography.body,
                )
                Spacer(Modifier.height(8.dp))
            }
            2 -> {
                UploadDocumentsCard(onUploadDocumentsClick = { onUploadDocumentsClick() })
                Spacer(Modifier.height(8.dp))
            }
            else -> Unit
        }
        VerificationStepRow(stringResource(2132019271), CheckState.UNCHECKED)
        // The button is left out for IDENTITY_VERIFICATION_REQUIRE_DOCUMENTS. When it is shown,
        // ordinal 0 gets its own label and every other ordinal gets the shared one.
        if (welcomeVerificationStep != WelcomeVerificationStep.IDENTITY_VERIFICATION_REQUIRE_DOCUMENTS) {
            val buttonText = when (welcomeVerificationStep.ordinal) {
                0 -> stringResource(2132019282)
                else -> stringResource(2132019272)
            }
            Spacer(Modifier.height(24.dp))
            // The click maps ordinal 0 to onVerifyIdentityClick, ordinal 1 to opening the pending
            // dialog, and any other ordinal to onAddCashClick. All of them use the same test tag.
            PrimaryButton(
                text = buttonText,
                onClick = {
                    when (welcomeVerificationStep.ordinal) {
                        0 -> onVerifyIdentityClick()
                        1 -> showPendingDialog = true
                        else -> onAddCashClick()
                    }
                },
                testTag = "id_add_cash_button",
            )
        }
    }
}

/**
 * One checklist row with an icon and text. FULLY_CHECKED has its own icon and a text color that
 * depends on the theme. PARTIALLY_CHECKED and UNCHECKED share one icon, and only the partial state
 * tints it, with a color that depends on the theme. The enum name of the state serves as the
 * icon's content description.
 */
@Composable
fun VerificationStepRow(text: String, state: CheckState) {
    val textColor = if (state == CheckState.FULLY_CHECKED) {
        if (isDarkTheme()) Color(0xFF61C168) else Color(0xFF009439)
    } else {
        AppColors.textPrimary
    }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        val painter = when (state) {
            CheckState.FULLY_CHECKED -> painterResource(2131231354)
            CheckState.PARTIALLY_CHECKED -> painterResource(2131230976)
            CheckState.UNCHECKED -> painterResource(2131230976)
        }
        val colorFilter = if (state == CheckState.PARTIALLY_CHECKED) {
            ColorFilter.tint(if (isDarkTheme()) Color(0xFF4F545B) else Color(0xFFC3C9C8))
        } else {
            null
        }
        Image(
            painter = painter,
            contentDescription = state.name,
            modifier = Modifier.size(24.dp),
            colorFilter = colorFilter,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = text,
            color = textColor,
            style = TextStyle(
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 24.sp,
            ),
        )
    }
}

/**
 * While loading, it shows LoadingIndicator. Otherwise it shows the hint text, which becomes empty
 * when the field is focused, so the hint disappears as soon as the field gains focus.
 */
@Composable
fun AmountPlaceholder(isFocused: Boolean, isLoading: Boolean) {
    if (isLoading) {
        LoadingIndicator()
    } else {
        val text = if (isFocused) "" else stringResource(2132017630)
        Text(
            text = text,
            color = AppColors.textTertiary,
            style = TextStyle(
                color = AppColors.textPrimary,
                fontSize = 36.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 48.sp,
            ),
        )
    }
}

/**
 * Fills StatusScreen with three fixed strings and the NORMAL style, and forwards both callbacks.
 */
@Composable
fun ResidenceStatusScreen(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    StatusScreen(
        stringResource(2132018654),
        stringResource(2132018653),
        stringResource(2132018652),
        ScreenStyle.NORMAL,
        onButtonClick,
        onBackClick,
    )
}

@Composable
fun SimpleLayout(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = Q.N_2.a)
}

/**
 * The clip comes before the rectangular background, so the background is drawn with 8 dp rounded
 * corners. The 16 dp padding is applied inside that background.
 */
@Composable
fun UploadDocumentsCard(modifier: Modifier = Modifier, onUploadDocumentsClick: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ColorToken.CardBackground.color, RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(2132019279),
            color = AppColors.textPrimary,
            style = AppTypography.subtitle,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(2132019278),
            color = AppColors.textPrimary,
            style = AppTypography.body,
        )
        Spacer(Modifier.height(16.dp))
        PrimaryButton(
            text = stringResource(2132019277),
            onClick = onUploadDocumentsClick,
            testTag = "welcome_verification_upload_documents_button",
        )
    }
}

/**
 * Checks an argument type parsed from XML against the type implied by the value. A null navType
 * returns expectedNavType. A non-null navType must be the very same instance (!==, not equals);
 * otherwise an XmlPullParserException naming argType, foundType and the raw value data is thrown.
 */
@Throws(XmlPullParserException::class)
fun checkNavType(
    value: TypedValue,
    navType: NavType<*>?,
    expectedNavType: NavType<*>,
    argType: String?,
    foundType: String,
): NavType<*> {
    if (navType != null && navType !== expectedNavType) {
        throw XmlPullParserException("Type is $argType but found $foundType: ${value.data}")
    }
    return navType ?: expectedNavType
}

/**
 * Returns the holder stored under the pooling_container_listener_holder_tag view tag, creating and
 * storing one on the first call. Every later call on the same view returns that same instance.
 */
fun View.getOrCreateTagHolder(): K1.a_2 {
    var holder = getTag(R.id.pooling_container_listener_holder_tag) as K1.a_2?
    if (holder == null) {
        holder = K1.a_2()
        setTag(R.id.pooling_container_listener_holder_tag, holder)
    }
    return holder
}

@Composable
fun localizedString(id: Int): String {
    // Reading the configuration makes the string update on configuration changes.
    LocalConfiguration.current
    // getString throws Resources.NotFoundException when id does not name a string resource of this
    // context.
    return LocalContext.current.resources.getString(id)
}

/**
 * Masks uiMode down to its night bits. For example, UI_MODE_TYPE_NORMAL | UI_MODE_NIGHT_YES (0x21)
 * masked with 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so the result is true. Reading
 * LocalConfiguration makes callers recompose when the configuration changes.
 */
@Composable
fun isDarkTheme(): Boolean =
    (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Starts the intent only when the package manager resolves an activity for it. Otherwise it logs a
 * warning with Timber, shows a short toast and does not call startActivity.
 */
fun Context.startActivitySafely(intent: Intent) {
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
        return
    }
    timber.log.Timber.w("No app found to handle intent=$intent.")
    Toast.makeText(this, 2132018959, Toast.LENGTH_SHORT).show()
}

fun Fragment.launchActivitySafely(intent: Intent) {
    // requireContext throws IllegalStateException when the fragment is not attached, before any
    // handling of the intent.
    requireContext().startActivitySafely(intent)
}

/**
 * Lets an optional modifier join a chain inline. Modifier.size(4.dp).thenIfNotNull(null) is just
 * the size modifier, while a non-null argument is appended after it.
 */
fun Modifier.thenIfNotNull(other: Modifier?): Modifier =
    if (other == null) this else this.then(other)

/**
 * After the 4-byte header comes a 4-byte entry count, then each entry through writeTypedValue, so
 * empty data serializes to 8 bytes.
 */
fun serializeData(data: androidx.work.Data): ByteArray = try {
    val stream = ByteArrayOutputStream()
    // use closes the stream even when the size check below throws.
    DataOutputStream(stream).use { out ->
        // Stream header: magic number followed by the format version.
        out.writeShort(-21521)
        out.writeShort(1)
        out.writeInt(data.a.size)
        for (entry in data.a.entries) {
            // Keys are cast to String, so a key that is not a String fails with
            // ClassCastException, which is not caught here.
            out.writeTypedValue(entry.key as String, entry.value)
        }
        out.flush()
        // The limit is checked once, after all entries are written, against the byte count of the
        // whole stream including the header. IllegalStateException is not an IOException, so it
        // reaches the caller instead of turning into an empty array.
        if (out.size() > 10240) {
            throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
        }
        stream.toByteArray()
    }
} catch (e: IOException) {
    // On an IOException, such as a string longer than writeUTF allows, the error goes to
    // N2.z_2.d().c and an empty array is returned. Callers then get zero bytes instead of an
    // exception.
    N2.z_2.d().c(N2.m_2.a, "Error in Data#toByteArray: ", e)
    ByteArray(0)
}

/** [isDarkTheme] for Java callers that hold the composer. */
fun isDarkTheme(composer: androidx.compose.runtime.Composer): Boolean =
    (composer.consume(LocalConfiguration).uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
