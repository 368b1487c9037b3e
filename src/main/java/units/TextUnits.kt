package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Int.sp (Java callers get the packed value as a long). */
object TextUnits {
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp
}
