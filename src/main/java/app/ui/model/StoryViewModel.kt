package app.ui.model

/**
 * The recap story fragments name their view-model factory StoryViewModel; the injectors set the no-dependency
 * factory (CheckoutSessionListener) there, as for the other story fragments.
 */
typealias StoryViewModel = app.checkout.CheckoutSessionListener
