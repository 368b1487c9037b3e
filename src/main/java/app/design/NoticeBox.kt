package app.design

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.AppColors
import designsystem.AppTypography

/** A notice the user should read before going on: the text on a tinted box across the width. */
@Composable
fun NoticeBox(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.chipSelected, RoundedCornerShape(8.dp))
            .padding(16.dp),
        color = AppColors.textPrimary,
        style = AppTypography.bodySmall)
}
