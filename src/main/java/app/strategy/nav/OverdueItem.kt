package app.strategy.nav

/** A menu entry that carries its label as [name]. */
abstract class OverdueItem : DestinationItem() {
    abstract val name: String

    override val label: String
        get() = name
}
