package com.pritatec.lei.ui.warning.enter

/**
 * The sheet's plain callbacks: kind 1 closes it; any other kind clears the input error when the entered text
 * changes.
 */
class EnterLeiCodeActions(val fragment: EnterLeiCodeFragment, val kind: Int = 2) : Function0<Unit> {

    override fun invoke() {
        if (kind == 1) {
            fragment.navigateUp()
            return
        }
        (fragment.viewModel.initialUiState.value as? EnterLeiCodeUiState)?.let {
            // A new state replaces the old one. If error is already null, the new state equals the
            // current one and StateFlow emits nothing.
            fragment.viewModel.initialUiState.value =
                EnterLeiCodeUiState(
                    input = it.input.copy(error = null),
                )
        }
    }
}
