/*
 * Handles the results of the personal-info requests and field events by writing into the view
 * model's state. Saving the details leads to loading the documents; when the documents arrive,
 * loading is cleared and they are emitted on the success subject. Failures clear loading, are
 * logged and go to the error handler. The other methods copy button enablement, the selected
 * citizenship and the name errors into observable fields.
 */
package com.pritatec.signup.ui.personal

import com.pritatec.docs.network.model.MarketplaceDocsResponseDO
import com.pritatec.signup.network.model.UserPostregistrationResponseDO

class PersonalInfoObserver(private val viewModel: PersonalInfoViewModel, private val id: Int = 0) : (Any?) -> Any? {

    /** The steps of the binding's request by [id]: 0 loads the documents once the details are saved, 7 their success, 8 the failure. */
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> onSuccess(value as UserPostregistrationResponseDO)
        7 -> onSuccessDocs(value as MarketplaceDocsResponseDO)
        else -> onError(value as Throwable)
    }

    fun onSuccess(it: UserPostregistrationResponseDO) = viewModel.loadDocuments()

    fun onButtonEnabled(b: Boolean) {
        viewModel.state.buttonEnabled.set(b)
    }

    fun onCitizenship(s: String) {
        // Picks the first country whose name equals the text; with no match the selection is left
        // unchanged.
        viewModel.state.countries.get().firstOrNull { it.name == s }?.let { viewModel.state.selectedCountry.set(it) }
    }

    fun onFirstNameError(s: String) {
        viewModel.state.firstNameError.set(s)
    }

    fun onLastNameError(s: String) {
        viewModel.state.lastNameError.set(s)
    }

    fun onLastNameErrorCleared(s: String) {
        viewModel.state.lastNameError.set("")
    }

    fun onFirstNameErrorCleared(s: String) {
        viewModel.state.firstNameError.set("")
    }

    fun onSuccessDocs(docs: MarketplaceDocsResponseDO) {
        viewModel.state.loading.set(false)
        viewModel.state.toSuccess.onNext(docs)
    }

    fun onError(e: Throwable) {
        timber.log.Timber.e(e, "PersonalInfoViewModel failed")
        viewModel.state.loading.set(false)
        viewModel.errorHandler.handleError(e)
    }
}
