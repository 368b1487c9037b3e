package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The Compose shapes the compiled composables take from one holder; sizes are in dp. */
object Shapes {

    @JvmField
    val CIRCLE: Shape = CircleShape

    @JvmStatic
    fun roundedCorner(size: Float): Shape = RoundedCornerShape(size.dp)

    @JvmStatic
    fun rounded(size: Float): Shape = roundedCorner(size)
}
