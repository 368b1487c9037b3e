package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import designsystem.AppColors

/**
 * The line divider that Extensions.Divider hands on to: thickness and paddings in dp, colours as
 * packed Color values (0 = not given). The background fills the inset ends too.
 */
@Composable
fun InsetDivider(
    thickness: Float = 1f,
    color: Long = 0L,
    backgroundColor: Long = 0L,
    startPadding: Float = 0f,
    endPadding: Float = 0f,
) {
    val lineColor = if (color == 0L) AppColors.surfaceLoading else Color(color.toULong())
    val background = if (backgroundColor == 0L) Color.Transparent else Color(backgroundColor.toULong())
    HorizontalDivider(
        modifier = Modifier.background(background).padding(start = startPadding.dp, end = endPadding.dp),
        thickness = thickness.dp,
        color = lineColor,
    )
}
