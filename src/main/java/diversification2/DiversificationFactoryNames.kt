package diversification2

// The names the diversification screen and its view-model lambda give its view-model factory type
// and the factory the injector builds.

typealias BuyStatus = DiversificationViewModelFactory

typealias BuyStatusImpl = DiversificationViewModelProvider
