package com.pritatec.signup.ui.personal

import com.pritatec.docs.network.model.MarketplaceDocsResponseDO
import com.pritatec.signup.network.model.UserPostregistrationResponseDO

class PersonalInfoObserver(private val viewModel: PersonalInfoViewModel) {

    fun onSuccess(it: UserPostregistrationResponseDO) = viewModel.signupRepository.userSync()

    fun onButtonEnabled(b: Boolean) {
        viewModel.state.buttonEnabled.set(b)
    }

    fun onCitizenship(s: String) {
        viewModel.citizenship.text.set(s)
    }

    fun onFirstNameError(s: String) {
        viewModel.state.firstNameError.set(s)
    }

    fun onLastNameError(s: String) {
        viewModel.state.lastNameError.set(s)
    }

    /**
     * The argument is ignored; the error resets to "", its initial value.
     */
    fun onLastNameErrorCleared(s: String) {
        viewModel.state.lastNameError.set("")
    }

    fun onFirstNameErrorCleared(s: String) {
        viewModel.state.firstNameError.set("")
    }

    /**
     * Both this and onError clear loading, so it ends however the request finishes.
     */
    fun onSuccessDocs(docs: MarketplaceDocsResponseDO) {
        viewModel.state.loading.set(false)
        viewModel.events.onValidateSuccess(docs)
    }

    fun onError(e: Throwable) {
        timber.log.Timber.e(e, "PersonalInfoViewModel failed")
        viewModel.state.loading.set(false)
        viewModel.errorHandler.proceed(e)
    }
}
