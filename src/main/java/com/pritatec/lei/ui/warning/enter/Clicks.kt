/*
 * Holds the entry sheet's callbacks, one for text edits, one for confirmation.
 */
package com.pritatec.lei.ui.warning.enter

data class Clicks(
    val onTextChanged: () -> Unit,
    val onConfirmClick: (value: String) -> Unit,
)
