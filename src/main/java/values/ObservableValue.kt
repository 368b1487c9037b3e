package values

/** The model store under the name the DradaNor interactor uses, which holds it without its value type. */
typealias ObservableValue = app.state.StateStore<*>
