package S0

/** The style of a piece of text. */
typealias L_2 = androidx.compose.ui.text.TextStyle
