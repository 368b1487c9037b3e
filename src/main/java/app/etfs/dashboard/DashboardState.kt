package app.etfs.dashboard

/** What the ETF dashboard shows: the default (loading) state, an error with its try-again clicks, or the content. */
abstract class DashboardState
