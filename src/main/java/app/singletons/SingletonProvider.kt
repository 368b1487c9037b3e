package app.singletons

/** A dependency graph's provider of an app-wide single instance. */
typealias SingletonProvider = javax.inject.Provider<*>
