package app.estate.invest

/** The Rx callback adapter under the name its strategy-editing callers import (see app.functions). */
typealias FunctionAdapter = app.functions.FunctionAdapter
