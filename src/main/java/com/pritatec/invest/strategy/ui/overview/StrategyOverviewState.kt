package com.pritatec.invest.strategy.ui.overview

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import app.provider.StrategyLazyHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui.common.toObservable as observeChanges
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.account.model.investment.PortfolioDetailsDO
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.data.invest.model.StrategyPortfolioDetailsDO
import com.pritatec.data.invest.model.primaryMarket
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.claimsAvailable
import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.docs.ui.DocsArgs
import com.pritatec.invest.strategy.R
import com.pritatec.invest.strategy.ui.automated.edit.remote.DradaNorEditArgs
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutArgs
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetArgs

/** What the overview loads before its rows are built. */
object StrategyOverviewState {
    /** The five loads of [StrategyOverviewViewModel], in the order it zips them. */
    data class Data(val user: Any, val stats: Any, val report: Any, val details: Any, val portfolios: Any)
}

/**
 * Builds the overview rows from one loaded snapshot: Triple(data, portfolio name, refreshing flag).
 * [StrategyOverviewViewModel.mapper] is one (OverviewItemsMapperImpl, which StrategyOverviewItemsTask reads too).
 */
interface StrategyOverviewItemsMapper : StrategyOverviewMarker {
    fun build(source: StrategyOverviewViewModel, snapshot: Triple<StrategyOverviewState.Data, CharSequence, Boolean>): Observable<List<Any>>
}

/**
 * The overview of one snapshot: the five loads in the order of [StrategyOverviewCombiner] kind 0 (the
 * notifications with the dismissed ids, the portfolio, its distributions, the user, the strategy
 * parameters). Sets the screen's title, notifications and menu, then gives the rows of
 * [StrategyOverviewItemsTask] again each time the details / profit switch changes.
 */
@Suppress("UNCHECKED_CAST")
internal fun StrategyOverviewViewModel.buildOverview(snapshot: Triple<StrategyOverviewState.Data, CharSequence, Boolean>): Observable<List<Any>> {
    val (data, _, refreshing) = snapshot
    val (notified, dismissed) = data.user as Pair<*, *>
    val notifications = (notified as List<NotificationDO>).filter { it.id !in (dismissed as Collection<*>) }
    val report = data.report as PortfolioDetailsDO
    val details = StrategyPortfolioDetailsDO(report.averageInterestRate, report.averageRemainingTime, report.countries,
        report.investmentStatus, report.loanOriginators)
    val model = StrategyOverviewCombiner(0).invoke(notifications, data.stats, details, data.details, data.portfolios) as SharedModel
    val portfolio = model.portfolio
    // A request to stop or resume is running while the overview refreshes: the status shows its progress.
    val status = when {
        portfolio.enabled -> if (refreshing) OverviewStatus.STOPPING else OverviewStatus.RESUMED
        else -> if (refreshing) OverviewStatus.RESUMING else OverviewStatus.STOPPED
    }
    if (portfolio is StrategyPortfolioDO.Custom) overviewState.portfolioName.set(portfolio.name)
    overviewState.notifications.run { clear(); addAll(notifications) }
    overviewState.menu.set(overviewMenu(model, status))
    return overviewState.toggle.observeChanges().startWithItem(overviewState.toggle.get())
        .map { expanded -> StrategyOverviewItemsTask(this, model, portfolio, status, expanded).call() }
}

/** The toolbar menu's entries for this portfolio and status (stop while running, resume while stopped). */
private fun StrategyOverviewViewModel.overviewMenu(model: SharedModel, status: OverviewStatus): MenuModel {
    val portfolio = model.portfolio
    val config = strategyConfig
    val changeTargetArgs = if (portfolio is StrategyPortfolioDO.Pritatec && config is StrategyConfig.Pritatec) {
        StrategyChangeTargetArgs(portfolioId, portfolio, config, model.notifications)
    } else null
    val cashOutArgs = (portfolio as? StrategyPortfolioDO.Pritatec)?.let { StrategyCashOutArgs(portfolioId, it) }
    // With claims available the cession agreements come before the base prospectus.
    val agreements = if ((model.user as UserDO).claimsAvailable) {
        AgreementsItem(R.string.strategy_info_agreements_claims,
            listOf(DocsArgs.from(DocsArgs.Type.CESSION_AGREEMENTS), DocsArgs.from(DocsArgs.Type.BASE_PROSPECTUS)))
    } else {
        AgreementsItem(R.string.strategy_info_agreements, listOf(DocsArgs.from(DocsArgs.Type.BASE_PROSPECTUS)))
    }
    // Editing needs a custom config, a primary-market strategy and the creation flag (a local override wins).
    val editArgs = (config as? StrategyConfig.Custom)?.let { custom ->
        @Suppress("UNCHECKED_CAST")
        DradaNorEditArgs(portfolioId, model.customParams, custom, model.user as UserDO, accounts as List<AccountDO>)
    }?.takeIf {
        val remoteEnabled = casConfig.remoteConfig.getBoolean("in_app_cas_creation_enabled")
        casConfig.storage.getBoolean("cas_creation_enabled_in_app", remoteEnabled) && portfolio.type.primaryMarket
    }
    return MenuModel(changeTargetArgs, editArgs, status == OverviewStatus.RESUMED, status == OverviewStatus.STOPPED,
        portfolio is StrategyPortfolioDO.Custom, cashOutArgs, agreements)
}

/** The list's loading flag, which the overview also shows while a refresh runs. */
val OverviewState.isRefreshing: ObservableBoolean get() = contentState.loading

/** The overview's title: the portfolio's name (the view model fills it with a CharSequence). */
@Suppress("UNCHECKED_CAST")
val OverviewState.portfolioName: NonNullObservableField<CharSequence> get() = title as NonNullObservableField<CharSequence>

/** The loaded portfolio (GET /v2/strategies/{id}) gives the screen's running flag. */
@Suppress("UNCHECKED_CAST")
fun OverviewState.updateStats(stats: Any) = (status as NonNullObservableField<Boolean>).set((stats as StrategyPortfolioDO).enabled)

/** Portfolio changes (a start, stop or refresh) go out on the status stream, which the overview reloads on. */
@Suppress("UNCHECKED_CAST")
val StrategyLazyHolder.changes: PublishSubject<Any> get() = statusLazy as PublishSubject<Any>
