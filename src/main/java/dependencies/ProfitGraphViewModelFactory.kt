/*
 * Builds the profit chart's view model from dependencies held by the graph view's factory. create
 * ignores the requested class and always returns a PortfolioChartViewModel cast to T, so callers
 * must ask for that class.
 */
package dependencies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pritatec.invest.strategy.ui.overview.profit.ProfitGraphView
import io.reactivex.rxjava3.subjects.PublishSubject
import retry.RetryDelay

class ProfitGraphViewModelFactory(
    private val graphView: ProfitGraphView,
    private val cacheKey: String,
    private val withAverage: Boolean,
    private val tryAgainClicks: PublishSubject<Unit>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // vmFactory must be a DependenciesImpl; each provider's get is called again on every
        // create, and each create makes a new RetryDelay.
        val dependencies = (graphView.vmFactory as DependenciesImpl).dependencies
        // cacheKey is passed as portfolioId and withAverage as autoRefresh.
        return PortfolioChartViewModel(
            schedulers = dependencies.schedulers.get(),
            repository = dependencies.portfolioRepository.get(),
            chartMapper = dependencies.profitChartCalculator.get(),
            currencyFormatter = dependencies.currencyFormatProvider.get(),
            monthYearDateFormatter = dependencies.monthDateFormatter.get(),
            retryDelay = RetryDelay(),
            portfolioId = cacheKey,
            autoRefresh = withAverage,
            refreshSwipes = tryAgainClicks
        ) as T
    }
}
