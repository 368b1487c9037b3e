package app.ui.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.AppColors
import designsystem.AppTypography

/**
 * One part of a summary: the label with its value, a bar filled to value out of max, and the
 * description. A score shows as "value/max", an amount as the value alone.
 */
@Composable
fun AmountSummary(label: String, description: String, max: Int, isScore: Boolean, value: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = label, color = AppColors.textPrimary, style = AppTypography.body)
            Text(text = if (isScore) "$value/$max" else value.toString(), color = AppColors.textPrimary, style = AppTypography.body)
        }
        LinearProgressIndicator(
            progress = { if (max > 0) (value.toFloat() / max).coerceIn(0f, 1f) else 0f },
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            color = AppColors.accent,
        )
        Text(text = description, color = AppColors.textSecondary, style = AppTypography.bodySmall)
    }
}
