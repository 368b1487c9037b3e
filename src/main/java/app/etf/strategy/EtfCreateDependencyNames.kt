package app.etf.strategy

import app.bonds.details.ThemeTints

// The ETF creation factory's six providers (FragmentMembersInjector2 kind 6 fills ThemeTints' provider constructor)
// under the names EtfCreateCallbacks reads them by.
internal val ThemeTints.schedulerProvider: Any? get() = tintedButtonIds
internal val ThemeTints.etfDependencies: Any? get() = colorControlIds
internal val ThemeTints.accessTokenProvider: Any? get() = checkableIds
internal val ThemeTints.mapperProvider: Any? get() = rippleIds
internal val ThemeTints.analyticsFactory: Any? get() = toggleIds
internal val ThemeTints.strategyHolder: Any? get() = switchIds
