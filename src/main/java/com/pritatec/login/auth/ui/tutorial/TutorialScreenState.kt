package com.pritatec.login.auth.ui.tutorial

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import tutorial.ui.TutorialUiState

/**
 * What [TutorialScreen] shows and does: the pages of [viewModel], its clicks, and the routes of
 * [navigationManager], which reach [routeHandler] only while the screen's lifecycle is started.
 */
internal class TutorialScreenState(
    private val screenState: State<TutorialUiState>,
    private val viewModel: TutorialViewModel,
    private val navigationManager: TutorialNavigationManager
) {
    internal val uiState: TutorialUiState get() = screenState.value

    /** Set by the screen: opens a route on the host activity. */
    var routeHandler: (TutorialRoute) -> Unit = {}

    private var lifecycle: Lifecycle? = null
    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> navigationManager.attach { routeHandler(it) }
            Lifecycle.Event.ON_STOP -> navigationManager.detach()
            else -> Unit
        }
    }

    fun init(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(observer)
    }

    fun dispose() {
        lifecycle?.removeObserver(observer)
        lifecycle = null
        navigationManager.detach()
    }

    fun onLoginClick() = viewModel.onLoginClick()

    fun onCreateAccountClick() = viewModel.onCreateAccountClick()
}
