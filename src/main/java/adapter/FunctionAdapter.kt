package adapter

/** The Rx callback adapter under the name its callers import (see app.functions). */
typealias FunctionAdapter = app.functions.FunctionAdapter
