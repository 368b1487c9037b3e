package di

/** The refer-a-friend screen's view model factory: the view model provider factory over its ReferralViewModel. */
typealias ReferralViewModelFactory = app.checkout.ViewModelProviderFactory
