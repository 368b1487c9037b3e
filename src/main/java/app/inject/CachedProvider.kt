package app.inject

/** A dependency graph's provider that keeps the instance it first creates (the view model factories' dependencies). */
typealias CachedProvider = javax.inject.Provider<*>
