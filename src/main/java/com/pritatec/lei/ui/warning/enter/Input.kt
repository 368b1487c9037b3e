/*
 * Input's error text, null when there is none, plus its validation pattern.
 */
package com.pritatec.lei.ui.warning.enter

data class Input(
    val error: String?,
    val validation: Validation,
)
