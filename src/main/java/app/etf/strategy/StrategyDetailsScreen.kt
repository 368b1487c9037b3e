package app.etf.strategy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.common.NavigationTopBar
import app.ui.common.ScreenScaffold
import app.ui.common.UiComponents
import com.pritatec.etfs.network.model.EtfStrategyType
import com.pritatec.money.ui.deposit.manual.RetryError
import designsystem.AppTypography
import testing.testId

/**
 * The ETF portfolio's creation screen (what `DispatchingContent` kind 8 and `ScreenLambda` kind 13 draw): a spinner
 * while the strategies load, the error with its try-again button, or the strategy picked on the risk slider (the
 * most suitable one first) with its risk level, target return and ETFs, and the create button, which a strategy
 * not suitable for the user leaves disabled.
 */
object StrategyDetailsScreen {
    @JvmStatic
    @Composable
    fun StrategyDetailsScreen(onBack: () -> Unit, state: EtfState, clicks: EtfCreateClicks) {
        ScreenScaffold(false) {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                NavigationTopBar(onBack)
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(text = stringResource(R.string.etf_create_title), style = AppTypography.headline)
                    when (state) {
                        is EtfSelection -> Selection(state, clicks)
                        is ErrorState -> RetryError(state.retrying) { state.tryAgainClicks.onNext(Unit) }
                        else -> CircularProgressIndicator()
                    }
                }
            }
        }
    }

    @Composable
    private fun Selection(selection: EtfSelection, clicks: EtfCreateClicks) {
        var position by remember(selection) { mutableFloatStateOf(selection.preselectedType.sliderPosition) }
        val type = EtfStrategyType.toStrategyType(position)
        Slider(value = position, onValueChange = { position = it }, valueRange = sliderRange, steps = 2,
            modifier = Modifier.fillMaxWidth().testId("strategySlider"))
        val strategy = selection.strategies[type] ?: return
        val about = strategy.about
        // The about section is built for the strategy's type: its risk level value is the type's name.
        Text(text = about.riskLevel.value, style = AppTypography.title)
        if (strategy.mostSuitable) Text(text = stringResource(R.string.etf_create_most_suitable))
        if (!strategy.suitable) Text(text = stringResource(R.string.etf_create_not_suitable))
        UiComponents.InfoRow(stringResource(R.string.etf_create_risk_level, about.riskLevel.value), "", "riskLevel",
            about.riskLevel.info, clicks.onInfoClick)
        UiComponents.InfoRow(stringResource(R.string.etf_create_target_return, about.composition.annualTargetPercentage), "",
            "targetReturn", about.composition.targetReturnInfo, clicks.onInfoClick)
        Text(text = stringResource(R.string.etf_create_included_etfs), style = AppTypography.title)
        strategy.includedEtfs.forEach { etf -> UiComponents.InfoRow(etf.name, etf.percent, "includedEtf") }
        Button(onClick = { clicks.onCreateClick(strategy.id, selection.config) }, enabled = strategy.suitable,
            modifier = Modifier.fillMaxWidth().testId("createButton")) {
            Text(text = stringResource(R.string.etf_create_button))
        }
    }
}
