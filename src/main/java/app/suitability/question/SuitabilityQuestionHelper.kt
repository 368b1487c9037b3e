package app.suitability.question

import app.checkout.ViewModelFactory
import app.melvito.SignupController
import di.providers.SupplierProvider

/**
 * The survey step screen's view-model factory: the component's scheduler, question component and survey
 * repository providers, in the order the component hands them in.
 */
class SuitabilityQuestionHelper(@JvmField val providers: SignupController) : ViewModelFactory {
    val schedulerProvider: SupplierProvider get() = providers.firstProvider
    val surveyItemMapper: SupplierProvider get() = providers.secondProvider
    val surveyRepository: SupplierProvider get() = providers.thirdProvider
}
