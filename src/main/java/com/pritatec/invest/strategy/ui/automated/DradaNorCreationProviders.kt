/*
 * Exposes the slots first through fifth of a PinKeyboardState as typed providers, one property per
 * slot, each through an unchecked cast. Generic type arguments are erased, so a slot holding a
 * provider of another type is not caught here; the ClassCastException comes only where the
 * provided value is used.
 */
package com.pritatec.invest.strategy.ui.automated

import app.scheduler.SchedulerProvider
import javax.inject.Provider
import pin.PinKeyboardState
import app.provider.StrategyLazyHolder as DataChangesPublisher
import app.strategy.DradaNorRepository as StrategyRepository
import theme.StringResources

// The five providers that FragmentInjectorFactory2 hands to the strategy-creation screen, under the
// names DradaNorCreationFragment reads them by.

@Suppress("UNCHECKED_CAST")
internal val PinKeyboardState.schedulers: Provider<SchedulerProvider>
    get() = first as Provider<SchedulerProvider>

/**
 * Slots are read by position, so the order the injector fills them in must match these getters.
 */
@Suppress("UNCHECKED_CAST")
internal val PinKeyboardState.repository: Provider<StrategyRepository>
    get() = second as Provider<StrategyRepository>

@Suppress("UNCHECKED_CAST")
internal val PinKeyboardState.interactor: Provider<DradaNorInteractor>
    get() = third as Provider<DradaNorInteractor>

@Suppress("UNCHECKED_CAST")
internal val PinKeyboardState.dataChangesPublisher: Provider<DataChangesPublisher>
    get() = fourth as Provider<DataChangesPublisher>

@Suppress("UNCHECKED_CAST")
internal val PinKeyboardState.strings: Provider<StringResources>
    get() = fifth as Provider<StringResources>
