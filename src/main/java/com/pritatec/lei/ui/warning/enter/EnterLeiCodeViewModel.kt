package com.pritatec.lei.ui.warning.enter

import app.ui.base.BaseViewModel
import app.lei.domain.LeiCodeInteractor
import com.pritatec.lei.R
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import theme.StringResources

class EnterLeiCodeViewModel(
    private val strings: StringResources,
    val repository: LeiCodeInteractor,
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

    /** Checks [code] against the input's pattern; a code that doesn't match sets the input's error. */
    fun validate(code: String): Boolean {
        val state = uiState.value
        if (Regex(state.input.validation.regex).matches(code)) return true
        uiState.value = EnterLeiCodeUiState(state.input.copy(error = strings.getString(R.string.callback_error)))
        return false
    }

    /**
     * Sends [code] (giving up after 15 seconds) and reports on the main thread; a saved code marks the user data
     * as changed, so the screens that asked for the code read the user again.
     */
    fun submitLeiCode(code: String): Completable =
        repository.submitLeiCode(code)
            .timeout(15L, TimeUnit.SECONDS, schedulers.io())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnComplete { dataChangesPublisher.createdAtLazy.onNext(Unit) }
}
