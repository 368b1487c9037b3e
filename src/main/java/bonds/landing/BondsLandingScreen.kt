/*
 * Draws the bonds landing page inside a ScreenScaffold and keeps no state of its own. Everything
 * it shows comes from the uiState it is recomposed with. The back icon hands control out through
 * onNavigationClick, and the invest button hands it out through clicks.onInvestClick.
 */
package bonds.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.common.ScreenScaffold
import designsystem.AppTypography
import testing.testId

/**
 * The bonds landing screen, which BondsLandingContent shows (the readable form of the merged
 * `InvestScreensKt.NavigationScreen`): a back button, the product's title and minimum investment,
 * and the button that starts investing.
 */
@Composable
fun BondsLandingScreen(onNavigationClick: () -> Unit, uiState: BondsLandingUiState, clicks: BondsLandingClicks) {
    ScreenScaffold(false) {
        Column(modifier = Modifier.fillMaxSize()) {
            IconButton(onClick = onNavigationClick, modifier = Modifier.testId("backButton")) {
                // With a null content description, screen readers announce no label for this icon.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // Title, minimum amount and invest button sit 16 dp in from the edges and 16 dp apart.
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(text = stringResource(R.string.invest_bonds), style = AppTypography.body)
                // minBuyAmount fills the string resource's placeholder, so the resource decides
                // the wording around it.
                Text(text = stringResource(R.string.bonds_landing_min_amount, uiState.minBuyAmount), style = AppTypography.body)
                // The click passes uiState.args from the state of this composition to the invest
                // handler.
                Button(onClick = { clicks.onInvestClick(uiState.args) }, modifier = Modifier.fillMaxWidth().testId("investButton")) {
                    Text(text = stringResource(R.string.bonds_landing_invest))
                }
            }
        }
    }
}
