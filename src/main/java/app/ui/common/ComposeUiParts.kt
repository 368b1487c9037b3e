/*
 * Small composables shared across screens: a divider, a currency label, a loading shimmer and
 * spinner, an error view with retry, a pending-verification dialog, a paged notification card and
 * a column chart. Each draws with AppColors and AppTypography and reports user events only through
 * the callbacks it is given. State lives only in the shimmer's infinite transition, the chart's
 * remembered marker and the pageHeight that the caller owns and passes to every notification page.
 */
package app.ui.common

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberEndAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.component.marker.MarkerComponent
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.marker.Marker
import com.patrykandpatrick.vico.core.marker.MarkerVisibilityChangeListener
import designsystem.AppColors
import designsystem.AppTypography
import errorview.ErrorViewStyle
import notifications.NotificationsUiState
import performance.PerformanceChartModel
import testing.testId

/** A thin line between two sections. */
@Composable
fun AppDivider() {
    HorizontalDivider(thickness = 1.dp, color = AppColors.surfaceLoading)
}

/** The currency code at the end of an amount field. */
@Composable
fun CurrencyLabel(modifier: Modifier, currency: String) {
    // The Box centres the code within whatever size the caller's modifier gives it.
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(text = currency, color = AppColors.textPrimary, style = AppTypography.body.copy(fontSize = 20.sp))
    }
}

/** A pulsing block that stands where content is loading; [modifier] gives its size and colour. */
@Composable
fun ShimmerPlaceholder(modifier: Modifier) {
    // The transition runs for as long as the placeholder stays in composition; the labels only
    // name it for tooling.
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Alpha runs from 0.3 to 1 over 800 ms and then reverses, so one full pulse takes 1600 ms.
    val shimmerAlpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "shimmer",
    )
    // Alpha is read inside the graphicsLayer block, so each animation frame redraws the box
    // without recomposing it; fillMaxWidth follows the caller's modifier, so it fills the width
    // that modifier leaves.
    Box(modifier.fillMaxWidth().graphicsLayer { alpha = shimmerAlpha })
}

/** An error's message with a retry button; COMPACT fits inside a card. */
@Composable
fun ErrorView(style: ErrorViewStyle, message: String, onRetryClick: () -> Unit, modifier: Modifier) {
    // COMPACT pads 16 dp on every side, any other style 24 dp.
    Column(modifier.padding(if (style == ErrorViewStyle.COMPACT) 16.dp else 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = message, color = AppColors.textSecondary, style = AppTypography.body)
        // The test tag lets UI tests find the retry button.
        TextButton(onClick = onRetryClick, modifier = Modifier.testId("errorRetryButton")) {
            Text(text = stringResource(R.string.error_view_retry), color = AppColors.textLink)
        }
    }
}

/** A spinner shown while an amount is loading. */
@Composable
fun LoadingIndicator() {
    CircularProgressIndicator(modifier = Modifier.size(32.dp), color = AppColors.accent)
}

/** Told that the identity check is still running; dismissed by its button or outside. */
@Composable
fun VerificationPendingDialog(onDismissRequest: () -> Unit) {
    // The OK button, a tap outside and back all call the same onDismissRequest, so the dialog
    // stays shown until the caller removes it from composition.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.ok)) } },
        title = { Text(stringResource(R.string.verification_pending_title)) },
        text = { Text(stringResource(R.string.verification_pending_note)) },
    )
}

/**
 * The notification of [page]: a tap hands its page and link to [onClick], the close icon its page to
 * [onDismissClick]. Every page takes the height of the tallest one measured so far ([pageHeight]).
 */
@Composable
fun NotificationCard(
    state: NotificationsUiState,
    page: Int,
    onClick: (Int, String) -> Unit,
    density: Density,
    pageHeight: MutableState<Dp>,
    onDismissClick: (Int) -> Unit,
) {
    // page must be a valid index into state.notifications, otherwise this lookup throws.
    val item = state.notifications[page]
    // pageHeight only grows: a measured height replaces it only when taller, and it sets a minimum
    // once it is above 0 dp. For example, pages measured at 80 dp and then 120 dp leave 120 dp,
    // and every page drawn after that is at least 120 dp tall. The size is read after heightIn, so
    // it includes that minimum.
    Box(
        Modifier
            .fillMaxWidth()
            .heightIn(min = pageHeight.value.takeIf { it > 0.dp } ?: Dp.Unspecified)
            .onSizeChanged { pageHeight.value = max(pageHeight.value, with(density) { it.height.toDp() }) }
            .background(AppColors.chipSelected, RoundedCornerShape(8.dp))
            .clickable { onClick(page, item.link) }
            .padding(16.dp),
    ) {
        // The 24 dp end padding keeps the text clear of the 24 dp close icon at the top end.
        Column(Modifier.padding(end = 24.dp)) {
            Text(text = item.title, color = AppColors.textPrimary, style = AppTypography.subtitle)
            Spacer(Modifier.height(4.dp))
            Text(text = item.message, color = AppColors.textSecondary, style = AppTypography.body)
        }
        // The close button is laid over the card's top-end corner and reports only the page to
        // onDismissClick, apart from the card's own onClick.
        IconButton(onClick = { onDismissClick(page) }, modifier = Modifier.align(Alignment.TopEnd).size(24.dp)) {
            Icon(Icons.Filled.Close, contentDescription = null, tint = AppColors.iconSecondary)
        }
    }
}

/** The performance chart's columns with its three axes; showing the marker hands on the marked x. */
@Composable
fun PerformanceChartContent(
    model: PerformanceChartModel,
    startAxisValueFormatter: AxisValueFormatter<AxisPosition.Vertical.Start>,
    onMarkerSelected: (Float) -> Unit,
    endAxisValueFormatter: AxisValueFormatter<AxisPosition.Vertical.End>,
    bottomAxisValueFormatter: AxisValueFormatter<AxisPosition.Horizontal.Bottom>,
) {
    // The axes are remembered with the caller's formatters. The marker is remembered too, so
    // recompositions reuse one marker with a label but no indicator or guideline.
    Chart(
        chart = columnChart(),
        model = model.entries,
        startAxis = rememberStartAxis(valueFormatter = startAxisValueFormatter),
        endAxis = rememberEndAxis(valueFormatter = endAxisValueFormatter),
        bottomAxis = rememberBottomAxis(valueFormatter = bottomAxisValueFormatter),
        marker = remember { MarkerComponent(label = TextComponent.Builder().build(), indicator = null, guideline = null) },
        markerVisibilityChangeListener = object : MarkerVisibilityChangeListener {
            override fun onMarkerShown(marker: Marker, markedEntries: List<Marker.EntryModel>) {
                // Only the x of the first marked entry is reported; an empty list reports nothing.
                markedEntries.firstOrNull()?.let { onMarkerSelected(it.entry.x) }
            }
        },
    )
}
