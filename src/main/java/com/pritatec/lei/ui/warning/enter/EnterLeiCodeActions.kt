package com.pritatec.lei.ui.warning.enter

// Clears the input error when the entered text changes.
class EnterLeiCodeActions(val fragment: EnterLeiCodeFragment) : Function0<Unit> {

    override fun invoke() {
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
