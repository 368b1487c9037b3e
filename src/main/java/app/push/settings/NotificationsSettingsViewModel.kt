/*
 * Starts loading the notification groups when created and saves the whole set of switches whenever
 * a row is tapped, both as RxJava chains kept by addDisposable. The load fills state.items through
 * the four NotificationsSettingsLoadHandler steps and drives state.loading, while each save drives
 * only the tapped row's loading flag.
 */
package app.push.settings

import app.dialog.model.ItemListStateImpl
import app.push.NotificationsRepository
import app.push.NotificationsRepositoryStep
import app.push.PushRepository
import app.data.api.ApiRequestTransformer
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.retryWithDelay
import retry.RetryDelay

class NotificationsSettingsViewModel(
    private val schedulers: SchedulerProvider,
    private val repository: PushRepository,
    retryDelay: RetryDelay
) : BaseViewModel() {
    val state = ItemListStateImpl()

    init {
        // Both chains use members of the concrete NotificationsRepository, so the PushRepository
        // is cast, and any other implementation throws ClassCastException.
        val notificationsRepository = repository as NotificationsRepository
        val onSubscribe = NotificationsSettingsLoadHandler(this, 0)
        val toItems = NotificationsSettingsLoadHandler(this, 1)
        val onSuccess = NotificationsSettingsLoadHandler(this, 2)
        val onError = NotificationsSettingsLoadHandler(this, 3)
        // Mapping to items runs on the io scheduler, while the success and error steps come after
        // observeOn and so write the state on the main thread. doFinally clears the spinner
        // whether the load succeeds, fails or is disposed.
        addDisposable(
            notificationsRepository.sessionManager.accessTokenSingle
                .flatMap(NotificationsRepositoryStep(notificationsRepository, 1))
                .onErrorResumeNext(NotificationsRepositoryStep(notificationsRepository, 2))
                .doOnSubscribe { onSubscribe(it) }
                .doFinally { state.loading.set(false) }
                .map { toItems(it) }
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.main())
                .doOnSuccess { onSuccess(it) }
                .doOnError { onError(it) }
                .retryWithDelay(state)
                .subscribe()
        )
    }

    /**
     * Saves the tapped row's switch (already flipped by the row) together with every group's current value; the row
     * shows its progress meanwhile, and a failed save flips the switch back.
     */
    fun onItemClicked(item: NotificationsSettingsItem) {
        val notificationsRepository = repository as NotificationsRepository
        val dataSource = notificationsRepository.dataSource
        val settings = HashMap<String, Any?>()
        // Takes a snapshot of every row, including the tapped one: with row a on and row b just
        // flipped on, the body is {a: true, b: true}.
        state.items.get().filterIsInstance<NotificationsSettingsItem>().forEach { settings[it.id] = it.checked.get() }
        item.loading.set(true)
        addDisposable(
            notificationsRepository.sessionManager.accessTokenSingle
                .flatMapCompletable { token ->
                    dataSource.requestTransformer.withNetworkCheckCompletable(
                        dataSource.apiClient.updatePushSettings(
                            dataSource.requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token), settings
                        )
                    )
                }
                .onErrorResumeNext { notificationsRepository.globalErrorHandler.handleError(it) }
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.main())
                .doFinally { item.loading.set(false) }
                .subscribe({}, { item.checked.set(!item.checked.get()) })
        )
    }
}
