package app.screen

/**
 * The dagger module instance that App hands to AppComponent as its host module; the provider built
 * from it (crashReporter) keeps no state of it.
 */
class ScreenHolder
