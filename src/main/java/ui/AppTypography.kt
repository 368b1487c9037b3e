package ui

/** The app's text styles (app.ui.design.AppTypography) under the name these screens import. */
typealias AppTypography = app.ui.design.AppTypography
