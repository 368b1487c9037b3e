package app.melvito

/** The smart-cash main screen's view-model factory, which the injector builds as MelviToProvider. */
typealias MelviToMainHolder = melvito.MelviToProvider
