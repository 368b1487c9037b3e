package adapters

/**
 * The binding-adapter set of the strategy overview's item layouts. Its bindings set their views
 * directly and name this class only when they check that a binding component is present.
 */
object OverviewBindingAdapters
