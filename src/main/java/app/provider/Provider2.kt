package app.provider

/** javax.inject's Provider under the name the worker factory map uses. */
typealias Provider2<T> = javax.inject.Provider<T>
