/*
 * Attaches a saved-state controller to its owner's lifecycle and keeps allowRestore in step with
 * start and stop. performAttach must be called once, while the owner is still INITIALIZED. It runs
 * onAttach, registers the lifecycle observer and only then marks the controller attached. A second
 * call, or a call in a later state, throws IllegalStateException.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.LinkedHashMap
import stateowner.StateOwner
import stateowner.U2ViewModelProvider
import app.checkout.CheckoutSessionListener

class SavedStateController(
    val owner: StateOwner,
    val onAttach: U2ViewModelProvider
) {
    var attached = false
    var restoredState: Bundle? = null
    var restored = false
    val registry = CheckoutSessionListener()
    val providers = LinkedHashMap<Any?, Any?>()
    var allowRestore = true

    fun performAttach() {
        check(owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        check(!attached) { "SavedStateRegistry was already attached." }
        // If this throws, attached stays false and no observer has been added.
        onAttach.invoke()
        owner.lifecycle.addObserver(LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_START) {
                allowRestore = true
            } else if (event == Lifecycle.Event.ON_STOP) {
                allowRestore = false
            }
        })
        attached = true
    }
}
