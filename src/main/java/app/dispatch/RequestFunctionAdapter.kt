package app.dispatch

/** The request and error-mapping adapter of the account screens: [app.dispatch3.FunctionAdapter] (kinds 20 and 21). */
typealias RequestFunctionAdapter = app.dispatch3.FunctionAdapter
