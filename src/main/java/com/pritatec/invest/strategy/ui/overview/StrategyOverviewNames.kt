package com.pritatec.invest.strategy.ui.overview

import android.widget.Button
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.account.UserRepository
import app.databinding.StrategyButtonBinding
import com.pritatec.core.ui.button.PreloaderButton
import app.databinding.StrategyOverviewAmlItemBinding
import app.invest.breakdown.InvestmentRepository
import app.provider.StrategyLazyHolder
import app.provider2.AnalyticsManager
import app.remoteconfig3.RemoteConfigHolder
import app.scheduler.SchedulerProvider
import data.portfolio.PortfolioRepository
import di.providers.SupplierProvider
import invest.analytics.StopCancelledTracker
import javax.inject.Provider

// The strategy overview's classes and members under the names its fragment, adapter, actions and
// callbacks give them.

/** Every overview row holder: an [ActionHolder] or an [OverviewBindingViewHolder]. */
typealias OverviewViewHolder2 = RecyclerView.ViewHolder

/** The binding of an overview row holder. */
val RecyclerView.ViewHolder.binding: ViewDataBinding
    get() = when (this) {
        is ActionHolder -> getBinding()
        is OverviewBindingViewHolder -> binding
        else -> throw IllegalStateException("$this is not an overview row holder")
    }

/** The overview's list adapter. */
typealias OverdueItem = StrategyOverviewAdapter

/** The overview's view-model factory: the providers the injector hands it. */
typealias StrategyOverviewViewModelFactoryImpl = OverviewContractImpl

/** A click that takes no item. */
fun StrategyOverviewAction.onAction(): Any = invoke()

/**
 * A row click: a chart row hands on its details type, the diversification warning its amount; a
 * status row carries neither, and the details callback skips an empty type.
 */
fun StrategyOverviewCallback.onAction(item: Any): Any = invoke(
    when (item) {
        is ChartItem -> item.type
        is DiversificationItem -> item.diversificationAmount
        else -> null
    }
)

/** The AML notice's button (the resume notice resumes the strategy). */
val StrategyOverviewAmlItemBinding.actionButton: Button get() = amlView.urlButton

/** The status row's button. */
val StrategyButtonBinding.actionButton: PreloaderButton get() = button

/** Resumes the strategy (the enable request). */
fun StrategyOverviewViewModel.resume() = refreshStrategy()

/** The screen state that the rows' switch changes. */
val StrategyOverviewViewModel.portfolioAdapter: OverviewState get() = viewState

/** The details / profit switch: on shows the profit graph. */
val OverviewState.toggle: ObservableBoolean get() = profitGraphVisible

val StrategyOverviewViewModel.portfolioRepository: PortfolioRepository get() = strategyRepository
val StrategyOverviewViewModel.schedulerProvider: SchedulerProvider get() = schedulers

/** The analytics behind the stop tracker. */
val StopCancelledTracker.logger: AnalyticsManager get() = analytics

/** Loads the overview again (its list's try-again). */
fun StrategyOverviewFragment.reload() = viewModel.viewState.contentState.retryClicks.onNext(Unit)

/** The title of a details section. */
fun StrategyOverviewFragment.titleFor(type: com.pritatec.data.model.InvestmentsDetailsType) =
    StrategyOverviewFragment.titleFor(this, type)

val OverviewContractImpl.providers: CurveConstants get() = dependencies

@Suppress("UNCHECKED_CAST")
private fun <T> SupplierProvider.typed(): Provider<T> = Provider { get() as T }

// The nine providers in the order the injector (FragmentMembersInjector2 kind 15) hands them and the
// view model takes them.
val CurveConstants.analyticsProvider: Provider<StopCancelledTracker> get() = dataSource.typed()
val CurveConstants.schedulerProvider: Provider<SchedulerProvider> get() = loader.typed()
val CurveConstants.portfolioRepositoryProvider: Provider<PortfolioRepository> get() = mapper.typed()
val CurveConstants.investmentRepositoryProvider: Provider<InvestmentRepository> get() = validator.typed()
val CurveConstants.sharedHelpersProvider: Provider<StrategyLazyHolder> get() = navigator.typed()
val CurveConstants.secondSharedHelpersProvider: Provider<StrategyLazyHolder> get() = tracker.typed()
val CurveConstants.userRepositoryProvider: Provider<UserRepository> get() = formatter.typed()
val CurveConstants.strategyLazyHolderProvider: Provider<StrategyOverviewMarker> get() = refresher.typed()
val CurveConstants.remoteConfigProvider: Provider<RemoteConfigHolder> get() = resultHandler.typed()

/** The overview's notifications (all NotificationDO, as the overview's mapper fills them). */
val androidx.databinding.ObservableArrayList<Any>.requireValue: List<Any> get() = this

/** The danger notifications of [page], expanded as [isExpanded] tells by id (the resume entry checks them). */
@Suppress("UNCHECKED_CAST")
fun List<Any>.toDangerNotificationItems(page: com.pritatec.data.user.model.notifications.Pages, isExpanded: (Any?) -> Any?) =
    app.overview.toDangerNotificationItems(this as List<com.pritatec.data.user.model.notifications.NotificationDO>, page) {
        isExpanded(it) as Boolean
    }
