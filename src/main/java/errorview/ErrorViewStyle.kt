package errorview

/** How an error view is drawn: COMPACT fits inside a card. */
enum class ErrorViewStyle {
    COMPACT,
}
