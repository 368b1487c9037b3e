package com.pritatec.residence.ui.live

import app.scheduler.SchedulerProvider
import app.wiring.ProviderPair
import data.repository.ApiContext
import javax.inject.Provider

// The residence screen's view-model factory (ResidenceLiveStateHolder) and its two providers, under
// the names ResidenceLiveFragment reads them by.

internal typealias ResidenceLiveComponent = ResidenceLiveStateHolder

internal val ResidenceLiveStateHolder.dependencies: ProviderPair get() = providerPair

@Suppress("UNCHECKED_CAST")
internal val ProviderPair.schedulerProvider: Provider<SchedulerProvider> get() = first as Provider<SchedulerProvider>

@Suppress("UNCHECKED_CAST")
internal val ProviderPair.apiContextProvider: Provider<ApiContext> get() = second as Provider<ApiContext>
