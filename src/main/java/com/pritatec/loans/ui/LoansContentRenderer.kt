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
import app.ui.common.LoansError
import app.ui.common.SwipeRefreshContainer
import app.ui.common.WelcomeUi
import app.ui.error.ErrorType
import app.ui.refresh.PullRefreshPalette

internal class LoansContentRenderer(
    val state: LoansPreviewState,
    val palette: PullRefreshPalette,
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
     * The changed flag is not used, and paddingValues is applied only to the content and error
     * branches.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        when (state) {
            is LoansPreviewDefaults -> WelcomeUi(Modifier.fillMaxSize(), composer, 6)

            is LoansContent -> SwipeRefreshContainer(
                isRefreshing = state.isRefreshing,
                palette = palette,
                modifier = Modifier.padding(paddingValues),
                content = LoansContentBody(
                    state,
                    analytics,
                    onPendingPaymentsClick,
                    onOverdueClick,
                    onManagePortfoliosClick,
                    filterValue,
                    chartClicks,
                    sortValue,
                    statsClicks,
                ),
                composer,
                3072,
            )

            is ErrorState -> LoansError(
                ErrorType.GENERIC,
                state.title,
                state.message,
                Modifier.fillMaxSize().padding(paddingValues),
                composer,
                0,
            )
        }
    }
}
