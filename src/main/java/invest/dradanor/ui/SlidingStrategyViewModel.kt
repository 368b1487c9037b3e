package invest.dradanor.ui

/** The automated strategy target screen's view model, under the name its fragment, factory and mapper use. */
typealias SlidingStrategyViewModel = DradaNorViewModel

/** The target screen's input state (warning trigger, model, amount field and suggestions) that the view model builds. */
typealias InputController = TargetWarningState
