package com.pritatec.lei.ui.warning.enter

import app.ui.base.BaseViewModel
import app.di2.AppDependencies
import kotlinx.coroutines.flow.MutableStateFlow
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import theme.StringResources

class EnterLeiCodeViewModel(
    private val strings: StringResources,
    val repository: AppDependencies,
    val schedulers: SchedulerProvider,
    private val dataChangesPublisher: StrategyLazyHolder,
) : BaseViewModel() {

    /**
     * Starts with no error.
     */
    val initialUiState = MutableStateFlow(
        EnterLeiCodeUiState(
            input = Input(
                validation = Validation(
                    regex = "[A-Z0-9]{18}\\d{2}",
                ),
                error = null,
            ),
        ),
    )
    /**
     * Same flow object, so writes to initialUiState appear in uiState.
     */
    val uiState = initialUiState
}
