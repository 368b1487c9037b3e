package app.ui.base

/**
 * The view-model type that the story and braze info screens give BaseFragment under this package,
 * the same as base.DashboardCallbacks.
 */
typealias DashboardCallbacks = ScreenState
