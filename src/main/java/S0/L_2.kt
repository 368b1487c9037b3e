package S0

/** The style of a piece of text. */
typealias L_2 = androidx.compose.ui.text.TextStyle

/**
 * The shortened TextStyle constructor that the callers use: colour (packed), font size, weight and
 * line height; the fourth and fifth arguments and the default mask leave every other property at
 * its default.
 */
fun L_2(
    color: Long, fontSize: androidx.compose.ui.unit.TextUnit, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    @Suppress("UNUSED_PARAMETER") unused1: Long, @Suppress("UNUSED_PARAMETER") unused2: Int,
    lineHeight: androidx.compose.ui.unit.TextUnit, @Suppress("UNUSED_PARAMETER") mask: Int
): L_2 = androidx.compose.ui.text.shortTextStyle(color, fontSize, fontWeight, lineHeight)
