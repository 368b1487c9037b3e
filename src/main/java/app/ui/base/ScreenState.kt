package app.ui.base

import androidx.lifecycle.ViewModel

/**
 * The view-model type of the screens that keep no state in a base view model of their own (the real
 * estate main and landing screens route or draw Compose content with their own view models); it
 * fills BaseFragment's view-model type parameter.
 */
open class ScreenState : ViewModel()
