package app.branovio

import app.ui.base.BaseViewModel
import app.scheduler.SchedulerProvider
import app.locale.LocalePreferences
import state.ServiceState
import retry.RetryDelay
import io.reactivex.rxjava3.subjects.PublishSubject as e_2

class GarsavexViewModel(
    val schedulers: SchedulerProvider,
    val repository: ServiceState,
    val appLocale: LocalePreferences,
    val retryDelay: RetryDelay
) : BaseViewModel() {

    val argsTrigger: e_2<Any> = e_2.create()

    /**
     * The state holds this same argsTrigger instance, so whatever is sent on argsTrigger reaches
     * observers of state.garsavexArgsTrigger.
     */
    val state = GarsavexViewState(
        garsavexArgsTrigger = argsTrigger
    )

}
