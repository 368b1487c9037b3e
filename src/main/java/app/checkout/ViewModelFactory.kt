package app.checkout

/**
 * What a screen's view model is built from: each screen's holder of its dependencies (or of its
 * arguments) implements it, and the base fragments take it as their VMF type.
 */
interface ViewModelFactory
