package app.invest.ui2

/** The investing screens name the bundle and text helpers under this package; they are app.ui.common's. */
typealias InvestUiUtils = app.ui.common.InvestUiUtils
