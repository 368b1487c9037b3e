package app.melvito.main

import Df.V_2
import kotlinx.coroutines.flow.MutableStateFlow as f0_2
import app.account.api.AccountDataSource
import app.combine.CombineCallback
import app.invest.lendercompanies.DelegatingCallback
import app.config.ProductConfigRepository
import retry.RetryDelay
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.delayInitialLoad
import app.ui.common.observeAccount
import app.ui.common.retryOnReasonsFromObservable
import app.account.UserRepository
import com.pritatec.cash.ui.MelviToArgs
import ef.H_2
import Te.*

public class MelviToMainViewModel(
  productConfigRepository: ProductConfigRepository,
  userRepository: UserRepository,
  accountRepository: AccountDataSource,
  mapper: MelviToMainMapper,
  schedulers: SchedulerProvider,
  public val args: MelviToArgs,
  retryDelay: RetryDelay,
) : BaseViewModel() {
  public val loadRequests: io.reactivex.rxjava3.subjects.PublishSubject<Any?> = n1.d_2.p("create(...)")

  public val retryRequests: io.reactivex.rxjava3.subjects.PublishSubject<Any?> = n1.d_2.p("create(...)")

  /**
   * state is the same relay instance and starts from InitialState.
   */
  public val stateRelay: f0_2 = V_2.b(InitialState)

  public val mapper: MelviToMainMapper

  public val state: f0_2 = stateRelay

  init {
    this.mapper = mapper
    val userRequest = userRepository.refreshUser(false)
    // Requires the provider to be AppSchedulers; any other implementation throws here.
    val appSchedulers = schedulers as AppSchedulers
    val user = userRequest.i(appSchedulers.io())
    val productConfig = productConfigRepository.getConfig().i(appSchedulers.io())
    val account = observeAccount(accountRepository, args.accountId).i(appSchedulers.io())
    val combiner = CombineCallback(this, 1)
    // User, config and account are fetched on io and combined, then delivered on the main thread.
    val combined = io.reactivex.rxjava3.core.Single.zip(user, productConfig, account, DelegatingCallback(combiner, 27))
      .f(appSchedulers.mainThread())
    // Falls back to a default value when loading fails
    val withFallback = hf.f_2(combined, DelegatingCallback(this, 28), 2)
    val loadCallback = MelviToMainCallback(this, 0)
    val loads = H_2(loadRequests, DelegatingCallback(loadCallback, 29), af.d_2.d, af.d_2.c)
    val delayedLoads = delayInitialLoad(loads, retryDelay)
    val retryCallback = MelviToMainCallback(this, 1)
    // Load requests pass through delayInitialLoad with retryDelay first; retry requests reach this
    // call undelayed.
    val states = retryOnReasonsFromObservable(withFallback,
        delayedLoads,
        H_2(retryRequests, CallbackRouter(retryCallback, 0), af.d_2.d, af.d_2.c))
    val stateCallback = MelviToMainCallback(this, 2)
    // The subscription is handed to addDisposable so it is disposed with the view model.
    val disposable = H_2(states, CallbackRouter(stateCallback, 1), af.d_2.d, af.d_2.c).subscribe()
    addDisposable(disposable)
  }
}
