package app.overview

import Df.V_2
import kotlinx.coroutines.flow.MutableStateFlow as f0_2
import app.account.UserRepository
import app.account.api.FunctionAdapter
import app.dispatch3.SingleInputMapper
import retry.RetryDelay
import subjects.SubjectFactory as Processors
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.ComposeUtils
import app.ui.common.FlowUtils
import com.pritatec.data.account.model.isEuro
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.loans.ui.never.LoansNeverInvestedArgs
import com.pritatec.web.pages.ui.tabs.CustomTabArgs
import data.portfolio.PortfolioRepository
import ef.H_2
import ef.u0_2
import io.reactivex.rxjava3.subjects.PublishSubject as e_2
import Te.*

class StrategyViewModel(
  schedulers: SchedulerProvider,
  userRepository: UserRepository,
  strategyRepository: PortfolioRepository,
  val mapper: BondDetailsMapper,
  retryDelay: RetryDelay,
  val args: LoansNeverInvestedArgs,
) : BaseViewModel() {
  val navigationSubject: e_2<Unit> = Processors.create("create(...)")
  val loadingSubject: e_2<Unit> = Processors.create("create(...)")
  val actionRelay: f0_2<SuitabilityStateContent> = V_2.b(DradaNorAction)
  val actionRelayRef: f0_2<SuitabilityStateContent> = actionRelay
  val strategyRequests: e_2<Pair<String, StrategyCreationArgs>> = Processors.create("create(...)")
  val strategyRequestsRef: e_2<Pair<String, StrategyCreationArgs>> = strategyRequests
  val tabRequests: e_2<CustomTabArgs> = Processors.create("create(...)")
  val tabRequestsRef: e_2<CustomTabArgs> = tabRequests
  val customTabRequests: e_2<CustomTabArgs> = Processors.create("create(...)")
  val customTabRequestsRef: e_2<CustomTabArgs> = customTabRequests

  init {
    // Euro accounts also load notifications and strategy parameters to offer a strategy action.
    val userContent = if (isEuro(args.accountId)) {
        val user = userRepository.refreshUser(false).j()
        val appSchedulers = schedulers as AppSchedulers
        val userFlow = user.B(appSchedulers.io())
        val notificationsFlow = userRepository.getNotifications().B(appSchedulers.io())
        val paramsFlow = strategyRepository.getStrategyParameters().j().B(appSchedulers.io())
        // The kind passed to FunctionWrapper is not consulted for three-way combining, and the
        // TripleFactory kind decides the output.
        val tripleFactory = TripleFactory(0)
        val tripleCombiner = FunctionWrapper(tripleFactory, 5)
        val arrayCombiner = Nf.n_2(tripleCombiner, 20)
        // The source order must match TripleFactory(0): user, notifications, then strategy
        // parameters.
        val sources = arrayOf<Cg.a_2<*>>(userFlow, notificationsFlow, paramsFlow)
        val bufferSize = io.reactivex.rxjava3.core.Observable.bufferSize()
        af.d_2.c(bufferSize, "bufferSize")
        val combined = ef.h_2(sources, arrayCombiner, bufferSize, 2)
            .v(appSchedulers.ui())
        // Case 5 reads that Triple and also needs a config whose currencyCode equals
        // args.accountId.
        val contentFunction = StrategyFlowFunction(this, 5)
        val contentMapper = FunctionWrapper(contentFunction, 6)
        val mapped = u0_2(combined, contentMapper, 0)
        // Case 6 turns a failure into Error(false, navigationSubject).
        val errorFunction = StrategyFlowFunction(this, 6)
        val errorMapper = FunctionWrapper(errorFunction, 7)
        u0_2(mapped, errorMapper, 1)
    } else {
        val userFlow = userRepository.refreshUser(false).j().B((schedulers as AppSchedulers).io())
        // The non-euro path maps only the user, with case 0 for content and case 4 for errors.
        val contentFunction = StrategyFlowFunction(this, 0)
        val contentMapper = FunctionWrapper(contentFunction, 3)
        val mapped = u0_2(userFlow, contentMapper, 0)
        val errorFunction = StrategyFlowFunction(this, 4)
        val errorMapper = FunctionWrapper(errorFunction, 4)
        u0_2(mapped, errorMapper, 1)
    }
    // Case 1 runs for each navigationSubject event and pushes Error(true, ...) into actionRelay.
    val t = StrategyFlowFunction(this, 1)
    val tf = FunctionAdapter(t, 29)
    val f = af.d_2.d
    val a = af.d_2.c
    val retryAction = H_2(navigationSubject, tf, f, a)
    // The retry stream is delayed by retryDelay before it is merged.
    val retryClick = ComposeUtils.retryAfter(retryAction, retryDelay)
    // Case 2 pushes DradaNorAction into actionRelay for each loadingSubject event.
    val loadingFunction = StrategyFlowFunction(this, 2)
    val u1 = FunctionWrapper(loadingFunction, 0)
    val keepLoading = H_2(loadingSubject, u1, f, a)
    // Content, retry and loading events share one subscription.
    val y = FlowUtils.merge(userContent, retryClick, keepLoading)
    val ru = StrategyFlowFunction(this, 3)
    val onNext = FunctionWrapper(ru, 1)
    val su = SingleInputMapper(10)
    // Errors reaching the subscriber go to SingleInputMapper(10) instead of actionRelay.
    val onError = FunctionWrapper(su, 2)
    val disposable = kf.d_2(onNext, onError)
    y.z(disposable)
    // The subscription is registered with the view model, so it is disposed along with it.
    this.addDisposable(disposable)
  }
}
