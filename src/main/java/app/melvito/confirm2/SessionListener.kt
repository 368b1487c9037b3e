package app.melvito.confirm2

/**
 * What the confirm screen's view model receives as its mapper (ApiClientProvider kind 2 reads it from the
 * session-listener slot). The view model only holds it.
 */
interface SessionListener

/** The name MelviToConfirmViewModel gives the same type. */
typealias DashboardModel = SessionListener
