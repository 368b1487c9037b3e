package app.adapters

import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager

/** Starts a transition that animates the next layout change under a view group (ToolbarLayout's padding). */
object TransitionHelper {
    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, transition: Transition) =
        TransitionManager.beginDelayedTransition(sceneRoot, transition)
}
