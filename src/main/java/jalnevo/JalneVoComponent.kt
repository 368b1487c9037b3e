/*
 * Reads the view model's content as Compose state, so each new content value recomposes the texts
 * that depend on it. The chosen percent lives in rememberSaveable, so it survives recreation. The
 * rebalancing choice is the caller's selectedType state, which the option sheet changes from
 * outside. The click lambdas read both values when the click happens, so the confirm call gets
 * exactly what the screen shows at that moment.
 */
package jalnevo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.common.AppTheme
import com.pritatec.etfs.ui.invest.buy.BuyActions
import testing.testId

/**
 * The ETF sale screen: the share of the holding to sell (1 to 100 %, all of it at first) with the
 * estimated value of that share, the info icon (clicks.onInfoClick with the view model's info), the
 * rebalancing row showing [selectedType] (onOptionClick opens its sheet) and the button that hands the
 * share and the rebalancing choice to clicks.onConfirmClick.
 */
@Composable
fun JalneVoComponent(
    viewModel: JalneVoViewModel,
    selectedType: State<BuyActions>,
    clicks: Clicks,
    onBack: () -> Unit,
    onOptionClick: () -> Unit,
) {
    // collectAsState turns each new content value into a recomposition of the texts that read it.
    val content by viewModel.contentState.collectAsState()
    // Starts at 100, the whole holding; rememberSaveable keeps it across configuration changes and
    // process recreation.
    val percent = rememberSaveable { mutableIntStateOf(100) }
    AppTheme(false) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            Column(modifier = Modifier.fillMaxSize()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onBack, modifier = Modifier.testId("backButton")) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                    Text(text = stringResource(R.string.etf_order_type_sell), style = MaterialTheme.typography.titleLarge)
                    Spacer(Modifier.weight(1f))
                    // content is read at click time, so the info passed on is the latest one
                    // collected.
                    IconButton(onClick = { clicks.onInfoClick(content.info) }, modifier = Modifier.testId("infoButton")) {
                        Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                    }
                }
                Text(
                    text = "${percent.intValue} %",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.headlineMedium,
                )
                // onValueChange truncates rather than rounds: a drag to 37.8 stores 37. coerceIn
                // keeps the result within 1..100. Because the value fed back is that integer, the
                // thumb only settles on whole percents.
                Slider(
                    value = percent.intValue.toFloat(),
                    onValueChange = { percent.intValue = it.toInt().coerceIn(1, 100) },
                    valueRange = 1f..100f,
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().testId("percentSlider"),
                )
                // Gets the same integer percent as the label above, so the estimate changes one
                // whole percent at a time, for example from 37 to 38.
                Text(
                    text = content.estimatedValue(percent.intValue).toString(),
                    modifier = Modifier.padding(horizontal = 16.dp).testId("estimatedValue"),
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(Modifier.size(16.dp))
                // clickable comes before padding, so the whole padded row takes the click, not
                // just its texts.
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onOptionClick() }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = stringResource(R.string.etfs_dynamic_rebalancing_title), style = MaterialTheme.typography.bodyLarge)
                    Spacer(Modifier.weight(1f))
                    // Reading selectedType.value here recomposes this label when the sheet changes
                    // the choice.
                    Text(text = stringResource(selectedType.value.labelRes), style = MaterialTheme.typography.bodyLarge)
                }
                // The weighted spacer takes the free height and pushes the button to the bottom.
                Spacer(Modifier.weight(1f))
                // Percent and rebalancing type are read when the button is pressed, not when the
                // screen was composed.
                Button(
                    onClick = { clicks.onConfirmClick(percent.intValue, selectedType.value) },
                    modifier = Modifier.padding(16.dp).fillMaxWidth().testId("nextButton"),
                ) { Text(text = stringResource(R.string.recap_welcome_continue)) }
            }
        }
    }
}
