package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * The shortened TextStyle constructor that the callers use (R8 dropped the arguments that were the
 * same at every call): colour (packed), font size, weight and line height; the fourth and fifth
 * arguments and the default mask leave every other property at its default.
 */
fun TextStyle(
    color: Long, fontSize: TextUnit, fontWeight: FontWeight?,
    @Suppress("UNUSED_PARAMETER") unused1: Long, @Suppress("UNUSED_PARAMETER") unused2: Int,
    lineHeight: TextUnit, @Suppress("UNUSED_PARAMETER") mask: Int
): TextStyle = shortTextStyle(color, fontSize, fontWeight, lineHeight)

/** The same for Java callers, which pass the packed text units as longs (`ShortTextStyleKt.shortTextStyle`). */
@JvmName("shortTextStyle")
fun shortTextStyle(color: Long, fontSize: TextUnit, fontWeight: FontWeight?, lineHeight: TextUnit): TextStyle =
    TextStyle(color = Color(color.toULong()), fontSize = fontSize, fontWeight = fontWeight, lineHeight = lineHeight)
