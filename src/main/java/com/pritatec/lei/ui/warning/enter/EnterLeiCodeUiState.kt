/*
 * Screen state holding the sheet's single input and its validation.
 */
package com.pritatec.lei.ui.warning.enter

data class EnterLeiCodeUiState(
    val input: Input
) {

    companion object {
        /**
         * Ready-made state whose input already carries an error message.
         */
        val ERROR = EnterLeiCodeUiState(
            input = Input(
                error = "Validation error. Ops.",
                validation = Validation(
                    regex = "",
                ),
            ),
        )
    }
}
