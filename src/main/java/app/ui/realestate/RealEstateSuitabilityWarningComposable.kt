package app.ui.realestate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.R
import app.ui.components.PrimaryButton as PrimaryButtonUI
import app.ui.design.AppTypography
import app.ui.theme.ThemeColorRoles as ThemeColors
import testing.withTestTag

/**
 * The real estate suitability warning sheet: image, title, text and one button that accepts the
 * warning ([primaryButtonOnClick]).
 */
@Composable
fun RealEstateSuitabilityWarningComposable(primaryButtonOnClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().background(ThemeColors.background()).padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        Image(painter = painterResource(R.drawable.suitability_warning), contentDescription = "")
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.real_estate_suitability_warning_title),
            style = AppTypography.title(),
            textAlign = TextAlign.Left,
            modifier = Modifier.withTestTag("title"),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.suitability_warning_warning_message),
            style = AppTypography.body(),
            color = ThemeColors.onSurface(),
            textAlign = TextAlign.Left,
        )
        Spacer(modifier = Modifier.height(36.dp))
        PrimaryButtonUI(
            text = stringResource(R.string.real_estate_suitability_warning_accept),
            onClick = primaryButtonOnClick,
            testTag = "startButton",
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
