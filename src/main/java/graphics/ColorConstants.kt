package graphics

import androidx.compose.ui.graphics.Color

/** Fixed colours, packed as the compiled callers pass them. */
object ColorConstants {
    /** A container that shows what is behind it (Color.Transparent). */
    @JvmField
    val containerColor: Long = Color.Transparent.value.toLong()

    /** No colour given (Color.Unspecified). */
    @JvmField
    val unspecified: Long = Color.Unspecified.value.toLong()
}
