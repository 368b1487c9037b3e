/*
 * Lays out a full-height status screen in one column, with the back arrow, the title, the message
 * and the action button at the bottom. Each tap calls the lambda the caller passed.
 */
package status

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import components.ScreenStyle
import designsystem.AppColors
import designsystem.AppTypography

/** A full screen telling the user where a process stands, with one action button and a back arrow. */
@Composable
fun StatusScreen(
    title: String,
    message: String,
    buttonText: String,
    style: ScreenStyle,
    onButtonClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The padding insets every child, including the back arrow and the button.
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        IconButton(onClick = onBackClick) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = AppColors.textPrimary)
        }
        Spacer(Modifier.height(24.dp))
        Text(text = title, color = AppColors.textPrimary, style = AppTypography.title)
        Spacer(Modifier.height(8.dp))
        Text(text = message, color = AppColors.textSecondary, style = AppTypography.body)
        // The weighted spacer takes all the height the other children leave, which keeps the
        // button at the bottom however short the message is.
        Spacer(Modifier.weight(1f))
        // UI tests find the button by this tag.
        PrimaryButton(text = buttonText, onClick = onButtonClick, testTag = "statusScreenButton")
    }
}
