/*
 * Gives names to the five positional slots of PinKeyboardState, casting each to the provider type
 * that the keep-available sheet expects. Because of erasure, only the Provider part of each cast
 * is checked at runtime. A slot that holds a provider of another type fails only later, when its
 * get() result is used as the named type.
 */
package app.state2

import app.account.api.AccountDataSource
import app.amount.AmountPresenter
import app.pritatec.support.CurrencyFormatter
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import javax.inject.Provider
import pin.PinKeyboardState

// The keep-available sheet's five providers, in the order FragmentMembersInjector4 (kind 7) hands them.
@Suppress("UNCHECKED_CAST")
val PinKeyboardState.schedulersProvider: Provider<SchedulerProvider> get() = first as Provider<SchedulerProvider>

@Suppress("UNCHECKED_CAST")
val PinKeyboardState.repositoryProvider: Provider<AccountDataSource> get() = second as Provider<AccountDataSource>

@Suppress("UNCHECKED_CAST")
val PinKeyboardState.inputCurrencyUseCaseProvider: Provider<AmountPresenter> get() = third as Provider<AmountPresenter>

@Suppress("UNCHECKED_CAST")
val PinKeyboardState.dataChangesPublisherProvider: Provider<StrategyLazyHolder> get() = fourth as Provider<StrategyLazyHolder>

@Suppress("UNCHECKED_CAST")
val PinKeyboardState.currencyFormatterProvider: Provider<CurrencyFormatter> get() = fifth as Provider<CurrencyFormatter>
