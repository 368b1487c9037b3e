package keepavailable

/** The keep-available sheet's view-model factory, which the injector builds as KeepAvailableProvider. */
typealias KeepAvailableNavigation = available.KeepAvailableProvider
