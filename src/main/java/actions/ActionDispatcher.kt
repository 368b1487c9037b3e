package actions

/** The kind-switched actions of the screens (snack bar removal, delayed toggles, ...), under the name their callers import. */
typealias ActionDispatcher = app.ui.ActionDispatcher
