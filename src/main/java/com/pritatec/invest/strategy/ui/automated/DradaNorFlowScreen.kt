package com.pritatec.invest.strategy.ui.automated

/**
 * The automated-strategy flow's host screen as its step fragments name it: the parent they read the shared
 * validation state, progress and suggestion state from (DradaNorCreationFragment implements it).
 */
typealias DradaNorFlowScreen = DradaNorViewState
