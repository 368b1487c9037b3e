/*
 * Reads the five providers that a PinKeyboardState holds in its first to fifth slots, giving each
 * slot a name and a javax.inject Provider type. Each cast is unchecked, so a slot holding another
 * kind of provider fails only when the result of its get() is used as the named type.
 */
package dependencies

import account.ui.mapping.DateFormatter
import app.pritatec.support.CurrencyFormatter
import app.scheduler.SchedulerProvider
import chart.ChartMapper
import data.portfolio.PortfolioRepository
import javax.inject.Provider
import pin.PinKeyboardState

// The profit graph's five providers (FragmentInjectorFactory2), in order, under the names
// ProfitGraphViewModelFactory reads them by.

@Suppress("UNCHECKED_CAST")
val PinKeyboardState.schedulers: Provider<SchedulerProvider> get() = first as Provider<SchedulerProvider>

/**
 * Each name is tied to one slot by position, so changing the order of the slots changes what every
 * getter returns.
 */
@Suppress("UNCHECKED_CAST")
val PinKeyboardState.portfolioRepository: Provider<PortfolioRepository> get() = second as Provider<PortfolioRepository>

@Suppress("UNCHECKED_CAST")
val PinKeyboardState.profitChartCalculator: Provider<ChartMapper> get() = third as Provider<ChartMapper>

@Suppress("UNCHECKED_CAST")
val PinKeyboardState.currencyFormatProvider: Provider<CurrencyFormatter> get() = fourth as Provider<CurrencyFormatter>

@Suppress("UNCHECKED_CAST")
val PinKeyboardState.monthDateFormatter: Provider<DateFormatter> get() = fifth as Provider<DateFormatter>
