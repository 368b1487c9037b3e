package p0

import androidx.compose.ui.graphics.Color

/** Color: built from its packed Long (as callers write q_2(value)), copied with an alpha, printed. */
object q_2 {
    operator fun invoke(value: Long): Color = Color(value.toULong())

    @JvmStatic
    fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun h(color: Long): String = Color(color.toULong()).toString()
}
