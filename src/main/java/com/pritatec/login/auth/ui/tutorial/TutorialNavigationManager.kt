package com.pritatec.login.auth.ui.tutorial

/** Where the tutorial's two buttons lead. */
enum class TutorialRoute { LOGIN, SIGN_UP }

/**
 * Hands routes to the screen that is attached while it is started; a route asked for while no
 * screen is attached waits (only the latest) until one attaches.
 */
class TutorialNavigationManager {
    private var handler: ((TutorialRoute) -> Unit)? = null
    private var pending: TutorialRoute? = null

    fun navigate(route: TutorialRoute) {
        val current = handler
        if (current != null) current(route) else pending = route
    }

    fun attach(routeHandler: (TutorialRoute) -> Unit) {
        handler = routeHandler
        pending?.let { pending = null; routeHandler(it) }
    }

    fun detach() {
        handler = null
    }
}
