package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement's arrangements under the names the compiled rows and columns use. */
object Arrangements {
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val START: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val CENTER: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmField
    val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** Arrangement.spacedBy with the space in dp. */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
