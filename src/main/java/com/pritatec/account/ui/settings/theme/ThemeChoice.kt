package com.pritatec.account.ui.settings.theme

import app.theme.state.ThemeViewModel
import theme.ThemeMode

/** Saves and applies the picked theme, then shows it as the selected one. */
fun ThemeViewModel.setTheme(style: ThemeMode) {
    themeResource.setTheme(style)
    state.themeResourceStyle.set(style)
}
