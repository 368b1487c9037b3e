package diversification2

// The names the diversification screen and its view-model lambda give its view-model factory type
// and the factory the injector builds.

typealias BuyStatus = DiversificationViewModelFactory

typealias BuyStatusImpl = DiversificationViewModelProvider

/** The screen's view model as the screen and its view-model lambda name it. */
typealias DiversificationBindingModelBuilderScopeGlobal = DiversificationViewModel
