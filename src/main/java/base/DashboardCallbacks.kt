package base

/**
 * The view-model type that the story, stats pager and dev config screens give BaseFragment: they
 * keep no base view model, like the screens that name it app.ui.base.ScreenState.
 */
typealias DashboardCallbacks = app.ui.base.ScreenState
