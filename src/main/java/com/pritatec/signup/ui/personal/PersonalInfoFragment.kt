/*
 * Hosts the personal-info form: it builds its view model through the factory, inflates a binding
 * wired to itself and that view model, and may open a promo-code sheet on first creation. Between
 * onStart and onStop it installs focus listeners that scroll focused fields into view, and
 * subscribes action handlers to the view model's success, error and country-prohibited subjects;
 * onStop clears the listeners. Promo-code callbacks put the code into the view model and close the
 * sheet.
 */
package com.pritatec.signup.ui.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import config.RemoteConfigStore
import app.signup.binding.PersonalInfoBinding as PersonalFieldBase
import focus.scrollIntoViewOnFocus
import app.ui.common.showDialog as show

class PersonalInfoFragment :
    BaseFragment<PersonalInfoViewModel, PersonalInfoBinder>("signup_personal_info_screen", true),
    PersonalInfoCallbacks {

    lateinit var remoteConfigStore: RemoteConfigStore
    val args: PersonalInfoFragmentArgs by navArgs()

    /**
     * The factory ignores modelClass and always returns the personal-info view model, so the
     * unchecked cast holds only for that type.
     */
    val viewModel by viewModels<PersonalInfoViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PersonalInfoFactory(this@PersonalInfoFragment).createViewModel() as T
        }
    }

    /**
     * Read from the fragment's binding on each access, so it is always the shown view's binding, not
     * the one inflated in onCreateView.
     */
    val fieldsBinding get() = PersonalInfoFactory(this).createBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PersonalFieldBase.inflate(inflater, null, false).apply {
            fragment = this@PersonalInfoFragment
            viewModel = this@PersonalInfoFragment.viewModel
        }
        // Checked only on first creation, so a restored fragment, whose child sheet the fragment
        // manager brings back itself, does not open a second promo sheet.
        if (savedInstanceState == null) {
            val remoteEnabled = remoteConfigStore.remoteConfig.getBoolean("signup_promo_jan_2025")

            // The local flag wins when set, and the remote value is its default. remoteConfigStore must
            // be injected before this point or the lateinit access throws.
            if (remoteConfigStore.storage.getBoolean("signup_promo_jan_2025_local", remoteEnabled)) {
                PromoCodeFragment().show(childFragmentManager)
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        applyEdgeToEdgeInsets(requireView(), 14)

        val fields = fieldsBinding
        listOf(fields.firstNameInput, fields.lastNameInput, fields.countryInput).forEach { editText ->
            editText.onFocusChangeListener = scrollIntoViewOnFocus(fields.scrollView, fields.nextButton)
        }

        // Each onStart makes a fresh actions object and three new subscriptions, registered with
        // addDisposable; the subjects are PublishSubjects, so events emitted while nothing is
        // subscribed are not replayed.
        PersonalInfoActions(this).apply {
            addDisposable(viewModel.state.toSuccess.subscribe { onDocsLoaded(it) })
            addDisposable(viewModel.state.toError.subscribe { onError(it) })
            addDisposable(viewModel.state.toCountryProhibited.subscribe { onCountryProhibited(it) })
        }
    }

    override fun closePromoCodeFragment() {
        // Dismisses every promo sheet in the child manager, so duplicates close too; with none
        // present this does nothing.
        childFragmentManager.fragments.filterIsInstance<PromoCodeFragment>().forEach { it.dismiss() }
    }

    /** The applied code goes into the form's promo field, clearing its error, and the sheet closes. */
    override fun applyPromoCode(code: String) {
        viewModel.promoCode.run {
            inputText.set(code)
            errorText.set("")
            isValid.set(true)
        }
        closePromoCodeFragment()
    }

    override fun onStop() {
        super.onStop()
        val fields = fieldsBinding
        fields.firstNameInput.onFocusChangeListener = null
        fields.lastNameInput.onFocusChangeListener = null
        fields.countryInput.onFocusChangeListener = null

    }
}
