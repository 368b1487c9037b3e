package app.amount

/**
 * Which characters an amount field accepts: whole numbers or decimals, each with or without a
 * leading plus (UiHelpers.getStringResForEnum gives the digits string of each).
 */
enum class NumberFormatType {
    INTEGER,
    DECIMAL,
    INTEGER_WITH_PLUS,
    DECIMAL_WITH_PLUS,
}
