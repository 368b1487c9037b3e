package state

/** The model store under the name the DradaNor creation model uses. */
typealias StateStore<T> = app.state.StateStore<T>
