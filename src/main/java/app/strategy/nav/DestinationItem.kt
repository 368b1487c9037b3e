package app.strategy.nav

/** An entry of a strategy's menu; [label] is the text it shows. */
abstract class DestinationItem {
    abstract val label: String
}
