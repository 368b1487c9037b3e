package Fa

import app.checkout.ViewModelFactory
import app.ui.base.BaseFragment
import javax.inject.Provider

/**
 * What the pending-payment details screen builds its view model from (its vmFactory): parent holds
 * the provider of the screen's mapper (MapperProvider kind 0, a PaymentDetailsMapper).
 */
class DetailsComponent(@JvmField val parent: DetailsParent) : ViewModelFactory

/** The part of the component that DetailsComponent reads the mapper provider from. */
class DetailsParent(@JvmField val mapperProvider: Provider<*>)

/** The details screen's callers reach its vmFactory under this name. */
val BaseFragment<*, *>.component: ViewModelFactory get() = vmFactory
