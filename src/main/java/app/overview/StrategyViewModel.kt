package app.overview

import kotlinx.coroutines.flow.MutableStateFlow
import app.account.UserRepository
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.pritatec.data.account.model.isEuro
import com.pritatec.data.invest.model.StrategyParametersDO
import com.pritatec.data.user.model.UserDO
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.loans.R
import com.pritatec.loans.ui.never.LoansNeverInvestedArgs
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import app.suitability.state.SuitabilityRequired as SuitabilityRequiredState
import app.suitability.state.Suitable as SuitableState
import theme.StringResources
import com.pritatec.web.pages.ui.tabs.CustomTabArgs
import data.portfolio.PortfolioRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The never-invested loans screen: the user's suitability for the automated and manual loans
 * products and, on a euro account, the Pritatec strategy card (StrategyFlowFunction picks which
 * state each shows). Try again (navigationSubject) shows the retrying error and loads again after
 * [RetryDelay]; loadingSubject (the suitability sheet closed, a product picked) loads again at once.
 */
class StrategyViewModel(
  schedulers: SchedulerProvider,
  userRepository: UserRepository,
  strategyRepository: PortfolioRepository,
  val mapper: BondDetailsMapper,
  retryDelay: RetryDelay,
  val args: LoansNeverInvestedArgs,
) : BaseViewModel() {
  val navigationSubject: PublishSubject<Unit> = PublishSubject.create()
  val loadingSubject: PublishRelay<Unit> = PublishRelay.create()
  val actionRelay: MutableStateFlow<BondDetailRow> = MutableStateFlow(IdleState.INSTANCE)
  val actionRelayRef: MutableStateFlow<BondDetailRow> = actionRelay
  /** The screen state the composable collects. */
  val state: MutableStateFlow<BondDetailRow> get() = actionRelay
  val strategyRequests: PublishRelay<Pair<String, StrategyCreationArgs>> = PublishRelay.create()
  val strategyRequestsRef: PublishRelay<Pair<String, StrategyCreationArgs>> = strategyRequests
  val tabRequests: PublishRelay<CustomTabArgs> = PublishRelay.create()
  val tabRequestsRef: PublishRelay<CustomTabArgs> = tabRequests
  val customTabRequests: PublishRelay<CustomTabArgs> = PublishRelay.create()
  val customTabRequestsRef: PublishRelay<CustomTabArgs> = customTabRequests
  /** A product whose suitability is still to be assessed: the fragment opens the assessment sheet. */
  val suitabilityRequests: PublishRelay<SuitabilityWebArgs> = PublishRelay.create()
  /** The loans explainer page that the screen's "more details" link opens. */
  val moreDetailsWebArgs = CustomTabArgs(((mapper as SuitabilityStateMapper).strings as StringResources)
    .getString(R.string.loans_never_invested_more_details_url))

  /**
   * A product card's button: a suitable product goes on to its step (strategy creation for the
   * Pritatec strategy, the automated or manual web tab), one whose suitability is required opens the
   * assessment first; an unsuitable or hidden product does nothing.
   */
  fun onProductSelected(product: SuitabilityWebProduct) {
    val content = actionRelay.value as? Content ?: return
    when (product) {
      SuitabilityWebProduct.LOANS_CORE -> when (val state = content.pritatecStrategy) {
        is SuitableState -> strategyRequests.accept(state.strategyName to state.args)
        is SuitabilityRequiredState -> suitabilityRequests.accept(state.args)
        else -> Unit
      }
      SuitabilityWebProduct.LOANS_AUTOMATED -> when (val state = content.dradaNor) {
        is Suitable -> tabRequests.accept(state.args)
        is SuitabilityRequired -> suitabilityRequests.accept(state.suitabilityWebArgs)
        else -> Unit
      }
      SuitabilityWebProduct.LOANS_MANUAL -> when (val state = content.manual) {
        is ManualSuitable -> customTabRequests.accept(state.args)
        is ManualSuitabilityRequired -> suitabilityRequests.accept(state.suitabilityWebArgs)
        else -> Unit
      }
      else -> Unit
    }
  }

  /** The "more details" link: its page opens in a web tab. */
  val moreDetailsRequests: PublishRelay<CustomTabArgs> = PublishRelay.create()
  fun onRealEstateSelected(args: CustomTabArgs) = moreDetailsRequests.accept(args)

  init {
    val io = schedulers.ioScheduler()
    // Euro accounts also load notifications and strategy parameters to offer a strategy; the
    // source order is TripleFactory(0)'s: user, notifications, strategy parameters.
    @Suppress("UNCHECKED_CAST")
    val content: Single<BondDetailRow> = if (args.accountId.isEuro()) {
        val tripleFactory = TripleFactory(0)
        Single.zip(
            (userRepository.refreshUser(false) as Single<UserDO>).subscribeOn(io),
            (userRepository.observeNotificationSettings() as Observable<Any>).map { settings: Any -> (settings as Pair<*, *>).first as List<*> }.firstOrError().subscribeOn(io),
            // getPortfolioList is the GET /v2/strategies/parameters request (ErrorMapper mode 5).
            (strategyRepository.getPortfolioList() as Single<StrategyParametersDO>).subscribeOn(io),
        ) { user: UserDO, notifications: List<*>, params: StrategyParametersDO -> tripleFactory(user, notifications, params)!! }
            .map { StrategyFlowFunction(this, 5)(it) as BondDetailRow }
            .onErrorReturn { StrategyFlowFunction(this, 6)(it) as BondDetailRow }
    } else {
        (userRepository.refreshUser(false) as Single<UserDO>).subscribeOn(io)
            .map { StrategyFlowFunction(this, 0)(it) as BondDetailRow }
            .onErrorReturn { StrategyFlowFunction(this, 4)(it) as BondDetailRow }
    }
    val retries = navigationSubject.observeOn(schedulers.mainThreadScheduler())
        .doOnNext { StrategyFlowFunction(this, 1)(it) }
        .delay(retryDelay.delayMillis, TimeUnit.MILLISECONDS, io)
    val reloads = loadingSubject.doOnNext { StrategyFlowFunction(this, 2)(it) }
    Observable.merge(Observable.just(Unit), retries, reloads)
        .switchMapSingle { content }
        .observeOn(schedulers.mainThreadScheduler())
        .subscribe({ StrategyFlowFunction(this, 3)(it) }, { })
        .also { addDisposable(it) }
  }
}
