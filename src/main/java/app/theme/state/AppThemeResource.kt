package app.theme.state

import theme.ThemeMode

/** The theme that ThemeManager.loadTheme returns and the theme state holds. */
typealias AppThemeResource = ThemeMode
