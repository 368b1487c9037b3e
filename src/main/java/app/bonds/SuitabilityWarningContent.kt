/*
 * Builds the suitability warning screen as one centered column holding an illustration, a title, a
 * body text and two buttons, separated by fixed-height spacers. The variant parameter is checked
 * four times with the same test: 0 selects the standard title and body and makes the buttons
 * report ACTION_AGREE or ACTION_RETURN, while any other value selects the principal-aware texts
 * and ACTION_PA_AGREE or ACTION_PA_RETURN. The composable acts on no click itself; it only passes
 * the chosen action constant to onAction, so the caller decides what follows.
 */
package app.bonds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.ui.components.PrimaryButton as PrimaryButtonUI
import app.ui.theme.ThemeColorRoles as ThemeColors
import testing.withTestTag
import app.ui.design.AppTypography

/** Content of the suitability warning screen; [variant] selects its texts and actions. */
@Composable
fun SuitabilityWarningContent(
    variant: Int = 0,
    onAction: (Int) -> Unit,
) {
    // The background is applied before the padding, so the color covers the full screen, including
    // the 24dp side margins that the padding then reserves.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.background())
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        // The test tags "image", "title", "subtitle" and "startButton" let UI tests find each
        // element by name.
        Image(
            painter = painterResource(R.drawable.suitability_warning),
            contentDescription = "",
            modifier = Modifier.withTestTag("image"),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillHeight,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The test is equality with 0, not a range: a variant of 1, 2 or -1 all show the
        // principal-aware header.
        Text(
            text = stringResource(
                id = if (variant == 0) {
                    R.string.bond_suitability_warning_header
                } else {
                    R.string.bond_principal_aware_warning_suitability_header
                },
            ),
            style = AppTypography.title(),
            textAlign = TextAlign.Left,
            modifier = Modifier.withTestTag("title"),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Unlike the title, the body text sets onSurface as an explicit color instead of relying
        // only on its typography style.
        Text(
            text = stringResource(
                id = if (variant == 0) {
                    R.string.bond_suitability_warning_text
                } else {
                    R.string.bond_principal_aware_warning_suitability_text
                },
            ),
            style = AppTypography.body(),
            color = ThemeColors.onSurface(),
            textAlign = TextAlign.Left,
            modifier = Modifier.withTestTag("subtitle"),
        )
        Spacer(modifier = Modifier.height(36.dp))
        // For example, variant 0 sends ACTION_AGREE on click and variant 3 sends ACTION_PA_AGREE;
        // the value is read when the click happens.
        PrimaryButtonUI(
            text = stringResource(R.string.componentsCombiForgot),
            onClick = { onAction(if (variant == 0) ACTION_AGREE else ACTION_PA_AGREE) },
            testTag = "startButton",
        )
        Spacer(modifier = Modifier.height(8.dp))
        // This button gets no test tag and receives an explicit null modifier; its click reports
        // ACTION_RETURN for variant 0 and ACTION_PA_RETURN otherwise.
        SecondaryButtonUI(
            modifier = null,
            text = stringResource(R.string.bondReturnToMapper),
            onClick = { onAction(if (variant == 0) ACTION_RETURN else ACTION_PA_RETURN) },
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
