/*
 * Small building blocks for the invest screens: a label-and-value row, a reservation section built
 * from a progress bar and those rows, a back-arrow top bar, a background surface and a full-width
 * button. Each interactive or value element carries a test tag, so tests find the element by its
 * tag.
 */
package app.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.realestate.Slider2
import app.ui.components.PrimaryButton
import designsystem.AppColors
import infoicon.InfoIcon
import ui.info.InfoModel

/** A label with its value at the row's end; with [info], an info icon after the label hands it to [onInfoClick]. */
@Composable
fun LabeledValueRow(
    label: String,
    value: String,
    valueTestTag: String,
    info: InfoModel? = null,
    onInfoClick: (InfoModel) -> Unit = {},
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, style = smallTextStyle())
        if (info != null) {
            Spacer(Modifier.width(4.dp))
            // The icon's tag is the value's tag plus "Info". For example, the threshold row's icon
            // becomes "investmentThresholdInfo".
            InfoIcon(info, onInfoClick, AppColors.iconSecondary, "${valueTestTag}Info")
        }
        // The weighted spacer takes all the free width, which pushes the value to the row's end.
        Spacer(Modifier.weight(1f).width(8.dp))
        Text(text = value, modifier = Modifier.testTag(valueTestTag), style = captionTextStyle())
    }
}

/**
 * How far an offer is reserved: a bar of the reserved share of [sliderState]'s total (the
 * threshold, when there is one, is the amount that must be reached), then the available,
 * reserved, own reserved and threshold amounts.
 */
@Composable
fun InvestSliderSection(
    totalAmount: String,
    reservedAmount: String,
    availableAmount: String?,
    investmentThreshold: String?,
    sliderState: Slider2,
    onInfoClick: (InfoModel) -> Unit,
) {
    Column {
        // For example, reserved 250 of total 1000 gives 0.25. A total of 0 or less gives 0 rather
        // than dividing by it.
        val share = if (sliderState.total > 0.0) (sliderState.reserved / sliderState.total).toFloat() else 0f
        // Clamping keeps an over-reserved offer, for example 1200 of 1000 (1.2), at a full bar
        // instead of past its end.
        LinearProgressIndicator(progress = { share.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().testTag("reservedBar"))
        Spacer(Modifier.height(16.dp))
        // The first two rows always show. The next two show only when their amount is non-null.
        LabeledValueRow(stringResource(R.string.invest_slider_available), totalAmount, "availableAmount")
        Spacer(Modifier.height(8.dp))
        LabeledValueRow(stringResource(R.string.invest_slider_reserved), reservedAmount, "reservedAmount")
        if (availableAmount != null) {
            Spacer(Modifier.height(8.dp))
            LabeledValueRow(stringResource(R.string.invest_slider_your_reserved), availableAmount, "yourReservedAmount")
        }
        if (investmentThreshold != null) {
            Spacer(Modifier.height(8.dp))
            // The same title serves as the row's label and as the info's heading, so the two
            // always match.
            val title = stringResource(R.string.invest_slider_threshold)
            LabeledValueRow(
                title,
                investmentThreshold,
                "investmentThreshold",
                InfoModel(title, stringResource(R.string.invest_slider_threshold_info)),
                onInfoClick,
            )
        }
    }
}

/** The screen's top bar: a back arrow that runs [onNavigationClick]. */
@Composable
fun NavigationTopBar(onNavigationClick: () -> Unit) {
    // The bar is 56 dp high and holds only the back arrow, with no title.
    Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onNavigationClick, modifier = Modifier.testTag("navigationButton")) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppColors.iconSecondary)
        }
    }
}

/** The screen's background surface; [elevated] gives it a shadow. */
@Composable
fun Surface(elevated: Boolean, content: @Composable () -> Unit) {
    // The call is written out in full because inside this file the plain name Surface is this
    // function itself.
    androidx.compose.material3.Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
        shadowElevation = if (elevated) 4.dp else 0.dp,
        content = content,
    )
}

/** The screen's full-width action button. */
@Composable
fun normalButton(title: String, onClick: () -> Unit, testTag: String, enabled: Boolean = true) {
    // enabled defaults to true, so callers that leave it out always get a tappable button.
    PrimaryButton(text = title, onClick = onClick, testTag = testTag, enabled = enabled)
}
