package app.ui

/** The looks of a button that ButtonLabel and the screen contents tell apart. */
enum class ButtonStyle {
    Primary,
    Secondary,
    Default,
    Text,
}
