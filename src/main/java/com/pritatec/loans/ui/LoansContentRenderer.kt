/*
 * Renders the body of the loans screen for one LoansPreviewState and acts as a plain function that
 * takes the scaffold padding and a Composer. The defaults state shows a full-screen loader. A
 * LoansContent state is wrapped in a swipe-refresh container, and each swipe emits Unit into
 * refreshSwipes for the caller to observe. An ErrorState shows an error view wired to that state's
 * retry clicks and retrying flag. The analytics, click callbacks, filter, sort, chart and stats
 * values are only forwarded to LoansContentLambda, so they matter only in the content branch.
 */
package com.pritatec.loans.ui

import account.portfolio.LoansSortValue
import account.portfolio.StatsClicks
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.account.analytics.CompositeAnalytics
import app.account.distribution.ChartClicks
import app.account.distribution.LoansFilterValue
import androidx.compose.runtime.Composable
import app.ui.common.InvestUiUtils
import app.ui.common.UiHelpersKt.Companion.SwipeRefreshContainer
import components.FullScreenLoading
import composable.ComposableLambdaFactory
import errors.ErrorStyle
import io.reactivex.rxjava3.subjects.PublishSubject

internal class LoansContentRenderer(
    val state: LoansPreviewState,
    val refreshSwipes: PublishSubject<Unit>,
    val analytics: CompositeAnalytics,
    val onPendingPaymentsClick: (Any) -> Unit,
    val onOverdueClick: (Any) -> Unit,
    val onManagePortfoliosClick: (Any) -> Unit,
    val filterValue: LoansFilterValue,
    val chartClicks: ChartClicks,
    val sortValue: LoansSortValue,
    val statsClicks: StatsClicks,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * The changed flags are ignored, so the output depends only on state and paddingValues.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // This when is a statement, so a state that matches none of the three branches draws
        // nothing.
        when (state) {
            is LoansPreviewDefaults -> compose(composer) { FullScreenLoading(Modifier.fillMaxSize()) }

            is LoansContent -> SwipeRefreshContainer(
                isRefreshing = state.isRefreshing,
                refreshSwipes = { refreshSwipes.onNext(Unit) },
                modifier = Modifier.padding(paddingValues),
                content = ComposableLambdaFactory.create(-1219184380, composer, LoansContentLambda(
                    state,
                    analytics,
                    onPendingPaymentsClick,
                    onOverdueClick,
                    onManagePortfoliosClick,
                    filterValue,
                    chartClicks,
                    sortValue,
                    statsClicks,
                    0,
                )),
                composer,
                3072,
            )

            is ErrorState -> compose(composer) {
                // Unlike the loading branch, the error view applies paddingValues after filling
                // the available size.
                InvestUiUtils.ErrorState(ErrorStyle.DEFAULT, Modifier.fillMaxSize().padding(paddingValues), state.tryAgainClicks, state.retrying)
            }
        }
    }
}

/** Runs a composable lambda in [composer] from this non-composable renderer. */
private fun compose(composer: Composer, content: @Composable () -> Unit) =
    (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
