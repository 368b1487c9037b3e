/*
 * Renders the screen's main action as a Material3 button: full width, 48 dp tall, with 8 dp
 * rounded corners, the accent container colour and the given test tag.
 */
package buttons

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

/** The screen's main full-width action button; disabled while its action is loading. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    testTag: String,
    isLoading: Boolean = false,
) {
    // A true isLoading disables the button, so taps don't reach onClick until loading ends.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp).testId(testTag),
        enabled = !isLoading,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
    ) {
        Text(text = text, style = AppTypography.body)
    }
}
