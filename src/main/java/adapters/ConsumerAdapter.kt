package adapters

/** The Rx callback adapter under the name its view-model callers import (see app.functions). */
typealias ConsumerAdapter = app.functions.FunctionAdapter
