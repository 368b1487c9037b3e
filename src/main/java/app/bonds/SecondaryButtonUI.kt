/*
 * Draws a full-width outlined button, 48 dp tall with 8 dp rounded corners, whose label uses the
 * body style in the accent colour; a click calls onClick directly.
 */
package app.bonds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.AppColors
import designsystem.AppTypography

/** The screen's second, outlined full-width action under the primary button; a null modifier means none. */
@Composable
fun SecondaryButtonUI(modifier: Modifier?, text: String, onClick: () -> Unit) {
    // The caller's modifier comes first, so its padding or tags apply before the width fill and
    // the fixed height.
    OutlinedButton(
        onClick = onClick,
        modifier = (modifier ?: Modifier).fillMaxWidth().height(48.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
        Text(text = text, style = AppTypography.body, color = AppColors.accent)
    }
}
