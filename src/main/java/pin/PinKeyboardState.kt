package pin

import account.ui.mapping.DateFormatter
import app.pritatec.support.CurrencyFormatter
import app.scheduler.SchedulerProvider
import chart.ChartMapper
import data.portfolio.PortfolioRepository
import di.providers.SupplierProvider
import javax.inject.Provider

/**
 * Five dependency providers handed to one screen's view-model factory: FragmentInjectorFactory2 builds
 * one per screen (and each screen's holder keeps it). The profit graph reads its five, in order, under
 * the names below.
 */
@Suppress("UNCHECKED_CAST")
class PinKeyboardState(
    val first: SupplierProvider,
    val second: SupplierProvider,
    val third: SupplierProvider,
    val fourth: SupplierProvider,
    val fifth: SupplierProvider,
) {
    val schedulers: Provider<SchedulerProvider> get() = first as Provider<SchedulerProvider>
    val portfolioRepository: Provider<PortfolioRepository> get() = second as Provider<PortfolioRepository>
    val profitChartCalculator: Provider<ChartMapper> get() = third as Provider<ChartMapper>
    val currencyFormatProvider: Provider<CurrencyFormatter> get() = fourth as Provider<CurrencyFormatter>
    val monthDateFormatter: Provider<DateFormatter> get() = fifth as Provider<DateFormatter>
}
