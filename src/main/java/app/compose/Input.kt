/*
 * Amount field settings: texts, currency, optional error, keyboard type and limits.
 */
package app.compose

data class Input(
    val hint: String,
    val placeholder: String,
    val currency: String,
    val error: String?,
    val inputType: AmountKeyboardType,
    val validation: Validation,
)
