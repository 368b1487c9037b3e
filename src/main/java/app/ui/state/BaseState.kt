package app.ui.state

/**
 * The outcome of a suitability check shown before a strategy is created (suitable, suitability
 * required, not suitable); each outcome has a title and a subtitle.
 */
abstract class BaseState {
    abstract val title: String
    abstract val subtitle: String
}
