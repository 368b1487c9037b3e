/*
 * Dispatches one screen event per action number fixed at construction, so each callback instance
 * does one job for the strategy overview. Action 0 builds the view model, 1 and 4 run the delete
 * and stop requests after a dialog confirmation, 2 shows a dialog, 3 logs and navigates on a
 * details tap, 5 logs a cancelled stop, and any other number reloads. Each branch casts the
 * incoming value to its own expected type, so the caller must pass the matching type or a
 * ClassCastException is thrown. Rx subscriptions are handed to the view model's addDisposable, and
 * screen state is read through the fragment's viewModel and navArgs.
 */
package com.pritatec.invest.strategy.ui.overview

import android.content.DialogInterface
import app.chip.AccountType
import com.pritatec.data.model.InvestmentsDetailsType
import com.pritatec.data.session.SessionManager
import com.pritatec.invest.stats.ui.breakdown.StatsBreakdownArgs
import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerArgs
import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerArgs
import app.etfs.dashboard.DialogDismissAction
import logging.Logger
import app.popup.PopupButton
import data.portfolio.ErrorMapper
import data.portfolio.PortfolioAction
import retry.RetryDelay
import app.invest.breakdown2.StatsType
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateTo
import app.ui.common.showConfirmationDialog
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.CompletableSource

/**
 * The action picks the branch once. The same instance gives the same behavior on every call.
 */
class StrategyOverviewCallback(
    val fragment: StrategyOverviewFragment,
    val action: Int,
) : (Any?) -> Any {
    /**
     * Only action 0 returns early with the new view model. All other branches fall through to the
     * final return of Unit.
     */
    override fun invoke(value: Any?): Any {
        when (action) {
            // Builds the view model from the injected providers and the navigation arguments.
            0 -> {
                val args = (value as StrategyOverviewFragmentArgs).args
                val totalInvestedAmount = args.totalInvestedAmount
                val portfolioId = args.portfolioId
                val portfolioStatus = args.portfolioStatus
                val strategyConfig = args.strategyConfig
                val availableFunds = args.availableFunds
                val strategyName = args.strategyName
                val strategyType = args.strategyType
                val accounts = args.accounts
                // This cast assumes the fragment's factory is the concrete
                // StrategyOverviewViewModelFactoryImpl. Any other factory makes action 0 throw.
                val providers = (fragment.viewModelFactory as StrategyOverviewViewModelFactoryImpl).providers
                val analytics = providers.analyticsProvider.get()
                val schedulers = providers.schedulerProvider.get()
                val portfolioRepository = providers.portfolioRepositoryProvider.get()
                val investmentRepository = providers.investmentRepositoryProvider.get()
                val sharedHelpers = providers.sharedHelpersProvider.get()
                val secondSharedHelpers = providers.secondSharedHelpersProvider.get()
                // RetryDelay is constructed here rather than taken from the providers, so each
                // built view model gets its own instance.
                val retryDelay = RetryDelay()
                val userRepository = providers.userRepositoryProvider.get()
                val strategyLazyHolder = providers.strategyLazyHolderProvider.get()
                val remoteConfig = providers.remoteConfigProvider.get()
                // Arguments are passed in the constructor's order, not the order they were read:
                // the injected services come first, then portfolioId, and totalInvestedAmount
                // comes last. Reordering must follow the constructor.
                return StrategyOverviewViewModel(
                    analytics, schedulers, portfolioRepository, investmentRepository, sharedHelpers,
                    secondSharedHelpers, retryDelay, userRepository, strategyLazyHolder, remoteConfig, portfolioId,
                    strategyConfig, availableFunds, strategyType, accounts, strategyName, portfolioStatus,
                    totalInvestedAmount
                )
            }

            // Deletes the strategy: the request for the current portfolio with the session's token,
            // failures through ErrorMapper, at most 15 seconds on the io scheduler. The dialog is
            // dismissed when the request ends; a deleted strategy tells the data-change stream and
            // leaves the overview.
            1 -> (value as DialogInterface).apply {
                val viewModel = fragment.viewModel
                val repository = viewModel.portfolioRepository
                val portfolioId = viewModel.portfolioId
                val schedulers = viewModel.schedulerProvider
                // The access token is fetched first and the delete request is built from it, so no
                // request is sent until a token arrives.
                val disposable = (repository.session as SessionManager).accessTokenSingle
                    .flatMapCompletable { token -> PortfolioAction(repository, portfolioId, 1).apply(token) as CompletableSource }
                    .onErrorResumeNext { error -> ErrorMapper(repository, 3).apply(error) as CompletableSource }
                    .timeout(15L, TimeUnit.SECONDS, schedulers.ioScheduler())
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.mainScheduler())
                    .doFinally { DialogDismissAction(this, 3).invoke() }
                    .subscribe({
                        // Only a completed delete reaches this point. On error or timeout, no
                        // change is published and the overview stays open.
                        viewModel.dataChangesPublisher.changes.onNext(Unit)
                        fragment.findNavController().navigateUp()
                    }, {})
                // The subscription is owned by the view model, not by the dialog that started it.
                viewModel.addDisposable(disposable)
            }

            // Here the value is a strategy-related string that fills the dialog message.
            2 -> (value as String).apply {
                // The tap is logged without parameters before the dialog is built, so it is
                // recorded even if the dialog cannot be shown.
                fragment.analytics.logger.logEvent(null, "ia_diversify_tapped")
                val context = fragment.requireActivity()
                val title = fragment.getString(2132018001)
                // The same string fills both format arguments. With value "X", both placeholders
                // in the template become "X".
                val message = String.format(fragment.getString(2132018000), this, this)
                val buttonText = context.getString(2132018972)
                context.showConfirmationDialog(
                    title,
                    message,
                    PopupButton(
                        buttonText,
                        com.google.android.gms.internal.mlkit_vision_common.a_2.e(buttonText, "getString(...)")
                    ),
                    null,
                    true,
                    null,
                    false
                )
            }

            // A null details type skips logging and navigation entirely because of the safe call.
            3 -> (value as InvestmentsDetailsType?)?.apply {
                val analytics = fragment.analytics
                // Lowercasing with Locale.ROOT keeps the logged value independent of the device
                // language.
                val strategyType = fragment.navArgs.args.strategyType.name
                // Four known types map to fixed section names. Any other type is logged as an
                // error and sent with an empty section name, but navigation still happens below.
                val sectionName = when (this) {
                    InvestmentsDetailsType.LENDING_COMPANIES -> "lending_companies"
                    InvestmentsDetailsType.AVG_INTEREST_RATE -> "avg_interest_rate"
                    InvestmentsDetailsType.AVG_REMAINING_TERM -> "avg_remaining_term"
                    InvestmentsDetailsType.INVESTMENT_STATUS -> "investments_status"
                    else -> {
                        Logger.instance.error("Unknown details type=$this")
                        ""
                    }
                }
                val bundle = p8.a_2.P(
                    "strategy_type" to strategyType.lowercase(Locale.ROOT),
                    "section_tapped" to sectionName
                )
                // The tap is logged before navigating, so the event is recorded whichever screen
                // opens next.
                analytics.logger.logEvent(bundle, "ia_details_section_tapped")

                // Only INVESTMENT_STATUS opens the loan status pager. Every other type, including
                // unmapped ones, opens the stats breakdown pager, with titleFor(this) used as both
                // the pager title and the breakdown title.
                if (this == InvestmentsDetailsType.INVESTMENT_STATUS) fragment.findNavController().navigateTo(
                    StrategyOverviewToLoanStatusPagerAction(LoanStatusPagerArgs(
                        fragment.navArgs.args.portfolioId,
                        fragment.navArgs.args.availableFunds.currency,
                        StatsType.PRITATEC_STRATEGY,
                        AccountType.TOTAL,
                        null
                    ))) else fragment.findNavController()
                    .navigateTo(
                        StrategyOverviewToStatsBreakdownPagerAction(
                            StatsBreakdownPagerArgs(
                                fragment.titleFor(this),
                                StatsBreakdownArgs(
                                    fragment.navArgs.args.portfolioId,
                                    this,
                                    "",
                                    fragment.titleFor(this),
                                    fragment.navArgs.args.availableFunds.currency,
                                    StatsType.PRITATEC_STRATEGY,
                                    AccountType.TOTAL
                                )
                            )
                        )
                    )
            }

            4 -> (value as DialogInterface).apply {
                val analytics = fragment.analytics
                val strategyType = fragment.navArgs.args.strategyType.name
                val bundle = p8.a_2.P("strategy_type" to strategyType.lowercase(Locale.ROOT))
                // The confirmation is logged before the request starts, so it is recorded even
                // when the stop later fails.
                analytics.logger.logEvent(bundle, "ia_stop_confirmed")
                val viewModel = fragment.viewModel
                val schedulers = viewModel.schedulerProvider
                // While the stop request runs the overview shows its refresh; a stopped strategy
                // tells the data-change stream, which reloads the overview.
                val disposable = viewModel.portfolioRepository.disablePortfolio(viewModel.portfolioId)
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.mainScheduler())
                    .doOnSubscribe { viewModel.overviewState.isRefreshing.set(true) }
                    .doOnError { viewModel.overviewState.isRefreshing.set(false) }
                    .subscribe({ viewModel.dataChangesPublisher.changes.onNext(Unit) }, {})
                viewModel.addDisposable(disposable)
            }

            5 -> (value as DialogInterface).apply {
                // Only analytics runs here. The dialog is not touched and no request is made.
                fragment.analytics.trackStopCancelled(fragment.navArgs.args.strategyType.name)
            }

            else -> (value as Unit).apply {
                // Every action number other than 0 to 5, including negative ones, lands here and
                // expects Unit as the value.
                fragment.reload()
            }
        }

        return Unit
    }

}
