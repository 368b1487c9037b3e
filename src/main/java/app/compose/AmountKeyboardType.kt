package app.compose

/** Keyboard that the amount input asks for: whole numbers or decimals. */
enum class AmountKeyboardType {
    Decimal,
    Number,
}
