package app.melvito.confirm2

/** The Rx callback adapter under the name the confirm screen's callers use (see app.functions). */
typealias ConsumerAdapter = app.functions.FunctionAdapter
