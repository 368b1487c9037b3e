/*
 * Loads the user, the portfolio list and the account together on creation and shows loading and
 * error state through PreloadContent. The combined result is emitted through holder, which the
 * fragment watches as toCreationScreen so it can dismiss itself. A failed load is reported into
 * the error field and retried from try-again clicks.
 */
package strategy.automated.preload

import app.account.UserRepository
import app.account.api.AccountDataSource
import app.dialog.model.DialogModel
import optional.OptionalTrigger
import app.overview.TripleFactory
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationArgs
import data.portfolio.PortfolioRepository
import io.realm.internal.p_2
import retry.RetryDelay
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * View model for automated strategy preload screen.
 */
class DradaNorCreationPreloadViewModel(
    schedulers: SchedulerProvider,
    strategyRepository: PortfolioRepository,
    accountRepository: AccountDataSource,
    userRepository: UserRepository,
    retryDelay: RetryDelay,
) : BaseViewModel() {

    private val holder = OptionalTrigger<Any>()

    val uiState = PreloadState(
        holder.optionalFlowable,
    )

    init {
        // zip emits only after all three loads succeed and fails on the first error. Each load
        // runs on the io scheduler. A null result from the combiner throws through !! and becomes
        // an error of the Single.
        Single.zip(
            userRepository.refreshUser(false).subscribeOn(schedulers.ioScheduler),
            strategyRepository.getPortfolioList().subscribeOn(schedulers.ioScheduler),
            accountRepository.loadAccount(false).subscribeOn(schedulers.ioScheduler),
            { user: Any, parameters: Any, accounts: Any -> TripleFactory(2)(user, parameters, accounts)!! },
        ).subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainThreadScheduler)
            .doOnSubscribe {
                uiState.content.loading.set(true)
            }
            .doFinally {
                // doOnSubscribe and doFinally sit above the retry operator, so each resubscription
                // it makes shows and hides loading again.
                uiState.content.loading.set(false)
            }
            .doOnSuccess { args ->
                uiState.content.error.set(DialogModel.MINIMAL)
                // Emitting here is what makes the fragment dismiss.
                holder.setValue(args)
            }
            .doOnError { throwable ->
                p_2.y(throwable, throwable, uiState.content.error)
                Timber.e(
                    throwable,
                    "Failed to fetch DradaNorCreationPreloadViewModel",
                )
            }
            .retryOnReasonsFromObservable(
                uiState.content.tryAgainClicks.delayInitialLoad(retryDelay),
            )
            .subscribe()
            .also { addDisposable(it) }
    }
}
