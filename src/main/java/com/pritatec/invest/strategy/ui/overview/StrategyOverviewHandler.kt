/*
 * Acts as a single function object whose action code picks how to react to a value from
 * StrategyOverviewViewModel's streams. Most branches push a status, items, menu, error state or
 * loading flag into viewModel.viewState, and branch 0 also sets an analytics user property. Branch
 * 4 builds the MenuModel and starts the item load, and it reuses this class with action 1 as that
 * load's error handler. Branches that read value cast it unchecked, so a value of the wrong type
 * for its action throws ClassCastException.
 */
package com.pritatec.invest.strategy.ui.overview

import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.data.invest.model.isCustom
import com.pritatec.data.invest.model.primaryMarket
import com.pritatec.data.user.model.claimsAvailable
import com.pritatec.docs.ui.DocsArgs
import com.pritatec.invest.strategy.R
import com.pritatec.invest.strategy.ui.automated.DelegatingAdapter
import com.pritatec.invest.strategy.ui.automated.edit.remote.DradaNorEditArgs
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutArgs
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetArgs
import common.CapturedFunction
import content.ErrorState
import ef.O_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import ef.u0_2
import io.realm.internal.p_2
import mapping.PortfolioStatusMapper
import java.util.Locale

/**
 * Callbacks of [StrategyOverviewViewModel]'s streams, selected by [action].
 */
class StrategyOverviewHandler(
    val viewModel: StrategyOverviewViewModel,
    val action: Int,
) : (Any?) -> Any? {

    /**
     * Returns Unit from every branch except 4, which returns the result of result.w().
     */
    override fun invoke(value: Any?): Any? {

        return when (action) {
            0 -> {
                val portfolio = value as StrategyPortfolioDO
                // Custom portfolios skip analytics. For the others, the key is strategy_ plus the
                // lowercased type name, so a type named SAVINGS gives strategy_savings, and
                // Locale.ROOT keeps the lowercasing the same on every device locale.
                if (!portfolio.type.isCustom()) {
                    val type = viewModel.strategyType.name
                    val status = portfolio.status.name
                    viewModel.tracker.analytics.setUserProperty(
                        "strategy_" + type.lowercase(Locale.ROOT),
                        status.lowercase(Locale.ROOT)
                    )
                }
                // The status is published for every portfolio, custom or not, after mapping
                // through PortfolioStatusMapper.
                viewModel.viewState.status.onNext(PortfolioStatusMapper.toOverviewStatus(portfolio.status))
                Unit
            }

            // Handles errors from observeChanges: it logs the error, always clears the items so no
            // stale rows stay on screen, then hands the error and the error subject to p_2.y.
            1 -> {
                val error = value as Throwable
                timber.log.Timber.e(error, "StrategyOverviewViewModel observeChanges failed")
                viewModel.viewState.contentState.items.onNext(emptyList())
                p_2.y(error, error, viewModel.viewState.contentState.error)
                Unit
            }

            2 -> {
                viewModel.viewState.status.onNext(OverviewStatus.STOPPING)
                Unit
            }

            3 -> {
                viewModel.viewState.status.onNext(OverviewStatus.RESUMED)
                Unit
            }

            // Expects a Triple of SharedModel, OverviewStatus and Boolean, in that order.
            4 -> {
                val triple = value as Triple<*, *, *>
                val model = triple.component1() as SharedModel
                val status = triple.component2() as OverviewStatus
                val activeInvestments = triple.component3() as Boolean
                val portfolio = model.portfolio

                (portfolio as? StrategyPortfolioDO.Custom)?.let {

                    viewModel.viewState.title.onNext(it.name)
                }

                val isPritatec = portfolio is StrategyPortfolioDO.Pritatec
                val notifications = model.notifications
                val config = viewModel.strategyConfig
                // Set only when both the portfolio and the config are Pritatec variants; any other
                // mix gives null.
                val changeTargetArgs = if (portfolio is StrategyPortfolioDO.Pritatec && config is StrategyConfig.Pritatec) {
                    StrategyChangeTargetArgs(viewModel.portfolioId, portfolio, config, notifications)
                } else null

                val stopped = status == OverviewStatus.STOPPED
                val resumed = status == OverviewStatus.RESUMED
                // Only custom portfolios can be deleted.
                val delete = portfolio is StrategyPortfolioDO.Custom
                // Always built, but kept only for Pritatec portfolios; otherwise null.
                val cashOutArgs = StrategyCashOutArgs(
                    viewModel.portfolioId, portfolio as? StrategyPortfolioDO.Pritatec
                ).takeIf {

                    isPritatec
                }

                // Users with claims available get the claims text and two documents, cession
                // agreements first, then base prospectus. All other users get only the base
                // prospectus.
                val agreements = if (model.user.claimsAvailable) {
                    AgreementsItem(
                        R.string.strategy_info_agreements_claims, listOf(
                            DocsArgs.from(DocsArgs.Type.CESSION_AGREEMENTS),
                            DocsArgs.from(DocsArgs.Type.BASE_PROSPECTUS)
                        )
                    )
                } else {
                    AgreementsItem(
                        R.string.strategy_info_agreements, listOf(DocsArgs.from(DocsArgs.Type.BASE_PROSPECTUS))
                    )
                }

                // Edit args exist only for a custom config, and then only when the override flag
                // is true and the portfolio type is a primary market. The remote config value is
                // passed as the default of the override lookup.
                val editArgs = (viewModel.strategyConfig as? StrategyConfig.Custom)?.let { customConfig ->
                    val args = DradaNorEditArgs(
                        viewModel.portfolioId, model.customParams, customConfig, model.user, viewModel.accounts
                    )
                    val remoteEnabled = viewModel.casConfig.remoteConfig.getBoolean("in_app_cas_creation_enabled")
                    args.takeIf {

                        viewModel.casConfig.overrides.getBoolean("cas_creation_enabled_in_app", remoteEnabled) &&
                            portfolio.type.primaryMarket
                    }
                }

                // stopping is offered for a running strategy, resuming for a stopped one
                val menu = MenuModel(
                    changeTargetArgs, editArgs, resumed, stopped, delete, cashOutArgs, agreements
                )

                // Notifications are published before the item load starts, so they are shown even
                // if that load fails.
                viewModel.viewState.notifications.onNext(notifications)

                // ObservableFromCallable defers the loader until the chain is subscribed, so
                // nothing loads at this line.
                val itemsLoader = OverviewItemsLoader(viewModel, model, portfolio, status, activeInvestments)
                io.reactivex.rxjava3.core.Observable.bufferSize()
                val source = ObservableFromCallable(itemsLoader)
                val menuFunction = CapturedFunction(menu, 21)
                val mapper = DelegatingAdapter(menuFunction, 2)
                val mapped = u0_2(source, mapper, 0)
                // A new handler with action 1 on the same view model handles load errors, clearing
                // the items and reporting the error.
                val errorHandler = StrategyOverviewHandler(viewModel, 1)
                val result = mapped.m(DelegatingAdapter(errorHandler, 3))
                O_2.d
                // This return value becomes the result of invoke for action 4.
                result.w()
            }

            // Handles a finished load, where value must be a Pair of item list and MenuModel. The
            // error is reset to NONE before the menu and the items are published.
            5 -> {
                val pair = value as Pair<*, *>
                val items = pair.component1() as List<*>
                val menu = pair.component2() as MenuModel
                viewModel.viewState.contentState.error.onNext(ErrorState.NONE)
                val viewState = viewModel.viewState
                viewState.menu.onNext(menu)
                viewState.contentState.items.onNext(items)
                Unit
            }

            6 -> {
                viewModel.viewState.status.onNext(OverviewStatus.RESUMING)
                Unit
            }

            7 -> {
                viewModel.viewState.status.onNext(OverviewStatus.STOPPED)
                Unit
            }

            8 -> {
                viewModel.viewState.contentState.loading.value = true
                Unit
            }

            // Ends loading and clears any earlier error.
            9 -> {
                viewModel.viewState.contentState.loading.value = false
                viewModel.viewState.contentState.error.onNext(ErrorState.NONE)
                Unit
            }

            else -> {
                // Every action outside 0 to 9 lands here and treats value as a Throwable, turning
                // loading off first.
                val error = value as Throwable
                viewModel.viewState.contentState.loading.value = false
                timber.log.Timber.e(error, "StrategyOverviewViewModel failed")
                val viewState = viewModel.viewState
                val visible = viewState.contentState.isVisible()
                val contentState = viewState.contentState
                // Items are cleared only while the content is visible, unlike branch 1, which
                // always clears them.
                if (visible) {

                    contentState.items.onNext(emptyList())
                }
                p_2.y(error, error, contentState.error)
                Unit
            }
        }
    }
}
