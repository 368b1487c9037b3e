/*
 * Runs three loads on the io scheduler: a user refresh, the product config and the account. It
 * zips them into one content state through mapper and turns any failure into an ErrorState.
 * retryOnReasonsFromObservable receives that load together with the try-again and refresh-swipe
 * streams. Each stream passes through LandingCallbacks with ids 0, 1 and 2. stateRelay starts at
 * LandingEmptyState.
 */
package app.melvito.main

import app.account.api.AccountDataSource
import app.config.ProductConfigRepository
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.delayInitialLoad
import app.ui.common.observeAccount
import app.ui.common.retryOnReasonsFromObservable
import app.account.UserRepository
import com.pritatec.cash.ui.MelviToArgs
import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.product.config.network.model.ProductConfigDO
import com.pritatec.data.common.model.toErrorStateModel
import events.EventSubject
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger

public class MelviToMainViewModel(
  productConfigRepository: ProductConfigRepository,
  userRepository: UserRepository,
  accountRepository: AccountDataSource,
  public val mapper: CurrencyHolder,
  schedulers: SchedulerProvider,
  public val args: MelviToArgs,
  retryDelay: RetryDelay,
) : BaseViewModel() {
  /** The error state's try-again clicks. */
  public val loadRequests: EventSubject<Unit> = PublishSubject.create()

  /** The content's refresh swipes. */
  public val retryRequests: EventSubject<Unit> = PublishSubject.create()

  /**
   * state is the same relay instance and starts from the empty (loading) state.
   */
  public val stateRelay: MutableStateFlow<CombinedState> = MutableStateFlow(LandingEmptyState.INSTANCE)

  public val state: StateFlow<CombinedState> = stateRelay

  init {
    // The zip waits for all three results and ignores the refreshUser value; if any one source
    // fails, the whole zip fails into onErrorReturn.
    val combined = Single.zip<Any, ProductConfigDO, AccountOverviewDO, CombinedState>(
      userRepository.refreshUser(false).subscribeOn(schedulers.io()),
      productConfigRepository.getConfig().subscribeOn(schedulers.io()),
      observeAccount(accountRepository, args.accountId).subscribeOn(schedulers.io()),
    ) { _, config, account -> mapper.mapContent(config, account, args, retryRequests) }
      .observeOn(schedulers.mainThread())
      // A failed load becomes an error state whose try-again clicks reload.
      .onErrorReturn {
        Logger.error(it, "MelviToLandingViewModel failed")
        // The error state gets loadRequests, so its try-again clicks feed back into the load
        // triggers below.
        ErrorState(it.toErrorStateModel(), false, loadRequests)
      }
    // Load requests are passed through delayInitialLoad with retryDelay, while refresh swipes are
    // passed on undelayed.
    val states = retryOnReasonsFromObservable(combined,
      loadRequests.doOnNext { LandingCallbacks(this, 0)(it) }.delayInitialLoad(retryDelay),
      retryRequests.doOnNext { LandingCallbacks(this, 1)(it) })
    // The subscription is registered with addDisposable, and each resulting state goes to
    // LandingCallbacks id 2.
    addDisposable(states.subscribe { LandingCallbacks(this, 2)(it) })
  }
}
