/*
 * Builds the personal-info view model from the fragment's binder dependencies and nav args, and
 * reads the fragment's binding as the personal-info binding type.
 */
package com.pritatec.signup.ui.personal

import app.signup.binding.PersonalInfoBinding as PersonalFieldBase
import app.registration.SignupErrorHandler

class PersonalInfoFactory(private val fragment: PersonalInfoFragment) {

    fun createViewModel(): PersonalInfoViewModel {
        val binder = fragment.binder()
        val args = fragment.args.args
        val dependencies = binder.dependencies
        return PersonalInfoViewModel(
            schedulers = dependencies.schedulers.get(),
            signupRepository = dependencies.signupRepository.get(),
            docsRepository = dependencies.docsRepository.get(),
            errorHandler = SignupErrorHandler(),
            locale = dependencies.region.get(),
            args = args,
            stringRes = dependencies.theme.get()
        )
    }

    /**
     * The cast throws ClassCastException if the fragment's binding is of another type.
     */
    fun createBinding() = fragment.getBinding() as PersonalFieldBase
}
