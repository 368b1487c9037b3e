package graphics

import androidx.compose.ui.graphics.Color

/** A packed colour with its alpha replaced (Color.copy(alpha = ...)), as the compiled Java callers pass colours. */
fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
