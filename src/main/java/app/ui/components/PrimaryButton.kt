/*
 * Draws a Material 3 Button filled with the accent colour, 48 dp tall with 8 dp rounded corners,
 * carrying a test tag and a body-typography label.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.AppColors
import designsystem.AppTypography
import testing.testId

/** The screen's main full-width action button; it takes no taps while enabled is false. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The caller's modifier comes first, so padding it adds sits outside the 48 dp button rather
    // than shrinking it.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp).testId(testTag),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
    ) {
        // No colour is set, so the label takes the content colour that the Button provides.
        Text(text = text, style = AppTypography.body)
    }
}
