package app.ui.compose

/**
 * The bindings name the fragment-arguments provider under this package; it is the one class that
 * app.estate.navigation holds (a lazy provider switched on kind).
 */
typealias FragmentArgumentsProvider = app.estate.navigation.FragmentArgumentsProvider
