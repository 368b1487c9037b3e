package components

/** How a full status screen is drawn. */
enum class ScreenStyle {
    NORMAL,
}
