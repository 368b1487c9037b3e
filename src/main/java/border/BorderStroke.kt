package border

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/** A border of [width] dp drawn with [brush]. */
fun BorderStroke(width: Int, brush: Brush): androidx.compose.foundation.BorderStroke =
    androidx.compose.foundation.BorderStroke(width.dp, brush)
