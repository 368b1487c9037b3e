package f1

import androidx.compose.ui.unit.Dp

/** Compose's Dp under its R8 name (boxed in composition locals and states); its value reads as [c]. */
typealias f_2 = Dp

/** Dp.value under its R8 field name. */
val Dp.c: Float get() = value
