package app.compose

/**
 * Keyboard of the amount field. The order is fixed: asKeyboardType maps the ordinal to the raw
 * keyboard code (0, DECIMAL, to 9 and 1, INTEGER, to 3).
 */
enum class KeyboardType {
    DECIMAL,
    INTEGER,
}
