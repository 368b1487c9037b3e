/*
 * Routes the dynamic forms screen's callbacks to their effects, with one instance per integer
 * action, each invoked with an untyped value that it casts to the argument its handler needs.
 * Handlers navigate through the fragment's NavController, pass submitted parameters to the
 * fragment's view model, open a URL, show an error popup, or build the view model from five
 * providers pulled out of the factory's source. Navigation and context calls need the fragment to
 * be attached, since they go through findNavController and requireContext.
 */
package app.welnono.navigation

import androidx.fragment.app.setFragmentResult
import app.popup.PopupButton
import app.popup.PopupHelper
import androidx.navigation.fragment.findNavController
import app.ui.common.NavigationActions
import app.ui.common.InvestUiUtils
import account.AccountRemovalContent
import error.ErrorModel
import com.pritatec.dynamic.forms.ui.WelnoNoArgs
import com.pritatec.dynamic.forms.ui.WelnoNoFragment
import com.pritatec.dynamic.forms.ui.WelnoNoFragmentArgs
import com.pritatec.dynamic.forms.ui.WelnoNoViewModel
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownCreationArgs
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.GenericDropDownCreationArgs
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceCreationArgs
import retry.RetryDelay
import app.welnono.navigation.LegalSourceHolder as WelnoNoViewModelFactory
import analytics2.AnalyticsHolder
import app.quaravex.FormFieldMapper
import app.scheduler.SchedulerProvider
import javax.inject.Provider
import links.openUrl
import pin.PinKeyboardState
import stats.StatsDependencies
import theme.StringResources

/**
 * Callbacks of [WelnoNoFragment]; [action] selects which one [invoke] runs.
 * */
class WelnoNoCallbacks(
    private val fragment: WelnoNoFragment,
    private val action: Int
) : Function1<Any?, Any?> {

    /**
     * Needed for the Map<String, String> cast: because of erasure only Map itself is checked, so
     * the key and value types are not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Actions 0 to 8 each pick a handler, and any other number, such as 9 or -1, falls through
        // to navigating back with a result. A null or wrongly typed value makes the cast throw
        // before the handler runs. Only action 1 returns a value; the others return Unit.
        return when (action) {
            0 -> navigateToNextPage(value as String)
            1 -> createViewModel(value as WelnoNoFragmentArgs)
            2 -> navigateCountryDropdown(value as CountryDropDownCreationArgs)
            3 -> navigateGenericDropdown(value as GenericDropDownCreationArgs)
            4 -> navigateMultipleChoice(value as MultipleChoiceCreationArgs)
            5 -> submitParams(value as Map<String, String>)
            6 -> showAlertPopup(value as ErrorModel)
            7 -> copyToClipboard(value as String)
            8 -> navigateBack()
            else -> navigateBackWithResult()
        }
    }

    /**
     * Throws ClassCastException if the fragment's factory is not a WelnoNoViewModelFactory.
     * The view model is built by hand from its providers, with a new RetryDelay on every call.
     */
    private fun createViewModel(navigationArgs: WelnoNoFragmentArgs): WelnoNoViewModel {
        // The import alias makes this cast target LegalSourceHolder, whose source holds the
        // providers read through the extension properties below.
        val factory = fragment.viewModelFactory as WelnoNoViewModelFactory
        val pageUrl = navigationArgs.args.pageUrl
        val backButtonEnabled = navigationArgs.args.backButtonEnabled
        val providers = factory.source
        return WelnoNoViewModel(
            providers.schedulerProvider.get(),
            providers.statsProvider.get(),
            providers.fieldMapperProvider.get(),
            RetryDelay(),
            providers.analyticsProvider.get(),
            providers.stringsProvider.get(),
            pageUrl,
            backButtonEnabled
        )
    }

    private fun navigateToNextPage(path: String) {
        fragment
            .findNavController()
            .navigate(NextDynamicFormAction(WelnoNoArgs(path)))
    }

    private fun navigateCountryDropdown(args: CountryDropDownCreationArgs) {
        NavigationActions.navigate(fragment.findNavController(), CountryDropDownFragmentAction(args))
    }

    private fun navigateGenericDropdown(args: GenericDropDownCreationArgs) {
        NavigationActions.navigate(fragment.findNavController(), GenericDropDownFragmentAction(args))
    }

    private fun navigateMultipleChoice(args: MultipleChoiceCreationArgs) {
        NavigationActions.navigate(fragment.findNavController(), MultipleChoiceFragmentAction(args))
    }

    private fun submitParams(params: Map<String, String>) {
        fragment.viewModel.submitForm(params)
    }

    /** Opens the link of an action (the state's openUrlTrigger). */
    private fun copyToClipboard(data: String) {
        openUrl(fragment.requireContext(), data)
    }

    private fun navigateBack() {
        fragment.findNavController().popBackStack()
    }

    private fun navigateBackWithResult() {
        // The result is stored under this key before the pop, with an empty bundle as a bare
        // completion signal for whichever listener watches that key.
        fragment.setFragmentResult(
            "VERIFICATION_STEP_DONE",
            InvestUiUtils.emptyBundle()
        )
        fragment.findNavController().popBackStack()
    }

    private fun showAlertPopup(error: ErrorModel) {
        // Only a first button, labelled OK from the forms module's strings, is given, and its
        // click lambda is empty.
        PopupHelper.showPopup(
            context = fragment.requireContext(),
            title = error.title,
            message = error.message,
            firstButton = PopupButton(text = fragment.getString(com.pritatec.dynamic.forms.R.string.ok)) { },
            secondButton = null
        )
    }
}

/* The five providers of the forms screen's factory, in the order the injectors build them. */
@Suppress("UNCHECKED_CAST")
private val PinKeyboardState.schedulerProvider get() = first as Provider<SchedulerProvider>
/**
 * These casts are unchecked, so a provider of the wrong type is not caught here and fails only
 * when its get() result is passed to WelnoNoViewModel.
 */
@Suppress("UNCHECKED_CAST")
private val PinKeyboardState.statsProvider get() = second as Provider<StatsDependencies>
@Suppress("UNCHECKED_CAST")
private val PinKeyboardState.fieldMapperProvider get() = third as Provider<FormFieldMapper>
@Suppress("UNCHECKED_CAST")
private val PinKeyboardState.analyticsProvider get() = fourth as Provider<AnalyticsHolder>
@Suppress("UNCHECKED_CAST")
private val PinKeyboardState.stringsProvider get() = fifth as Provider<StringResources>
