package app.ui.validation

// Moved aside from ContextMenuHelper.kt, and not in the build: the card form's CVC validation handler
// (ValidationResultHandler, which stays out with the card-SDK field validation); nothing calls it.

import androidx.lifecycle.LifecycleOwner
import app.deposit.FormValidationListener
import app.state.StateHolder

// Lazily creates the handler for the CVC field
fun ContextMenuHelper.getObserver(): ValidationResultHandler {
    // Built once. Fields changed afterwards never reach the cached handler, and a preset
    // cachedObserver of another type fails the cast below.
    if (cachedObserver == null) {
        cachedObserver =
            ValidationResultHandler(
                validationListener = listener as FormValidationListener,
                validationStateManager = stateManager as StateHolder,
                owner = owner as LifecycleOwner,
                kind = 0
            )
    }
    return (cachedObserver as ValidationResultHandler?)!!
}

