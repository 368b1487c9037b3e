package app.state

/** The model store under the name the DradaNor creation view model uses. */
typealias ObservableValue<T> = StateStore<T>
