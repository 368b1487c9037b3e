/*
 * Binds a signup form (country picker, first and last name fields with error layouts, password and
 * promo code views, toolbar and next button) to a view model's `formState`, `passwordState` and
 * `promoState`. Observable fields are registered under local ids 0–7, and each change ORs one bit
 * into `mDirtyFlags`. `executeBindings` takes and clears those flags under the object lock, then
 * refreshes only the views whose sections match the set bits. Bit 0x400 marks the full first pass,
 * which `invalidateAll` requests from the init block; that pass also wires the listeners and
 * styles the toolbar once. Click id 1 shows a two-button popup, while id 2 builds a
 * `PreregisterModel` and subscribes to the preregistration request, handing the resulting observer
 * to the view model.
 */
package app.signup.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.H
import androidx.databinding.Observable
import app.account.api.FunctionAdapter as AccountFunctionAdapter
import androidx.databinding.DataBindingComponent
import app.databinding.fields.NonNullObservableField
import app.popup.PopupButton
import app.popup.PopupHelper
import androidx.databinding.InverseBindingListener
import app.ui.common.WalletComposables
import app.scheduler.AppSchedulers
import app.ui.handler.ClickHandler
import app.ui.common.BindingAdapters
import app.ui.common.TextBindings as EditTextBindings
import app.ui.common.FocusChangeListener
import app.ui.common.requireValue
import app.ui.util.AppHelpers
import ui.state.NavigationClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.countries.ui.CountryInputView
import com.pritatec.data.common.model.CountryModel
import com.pritatec.signup.network.model.PreregisterModel
import app.account.api.FunctionAdapter
import com.pritatec.signup.ui.personal.PersonalInfoActions
import com.pritatec.signup.ui.personal.PersonalInfoFragment
import com.pritatec.signup.ui.personal.PersonalInfoObserver
import com.pritatec.signup.ui.view.CreatePasswordView
import com.pritatec.signup.ui.view.PromoCodeView
import databinding.listeners.ClickListener
import io.realm.internal.p_2
import observers.CallbackObserver
import hf.f_2 as MapObservable
import app.bootstrap.SessionLoginCallback as RepositoryCallbacks
import style.ViewStyling
import androidx.databinding.d

/**
 * Receives the 12-slot view array from `mapBindings` and passes the typed views to the superclass:
 * slot 10 next button, 3 country input, 5/4 first name input/layout, 7/6 last name input/layout, 8
 * password view, 9 promo view, 11 scroll view and 1 toolbar. Slots 0 and 2 are read in the init
 * block.
 */
class PersonalInfoBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View?,
    bindings: Array<Any?>
) : PersonalInfoBinding(component, view, bindings[10] as PreloaderButton?, bindings[3] as CountryInputView?, bindings[5] as TextInputEditText?, bindings[4] as TextInputLayout?, bindings[7] as TextInputEditText?, bindings[6] as TextInputLayout?, bindings[8] as CreatePasswordView?, bindings[9] as PromoCodeView?, bindings[11] as NestedScrollView?, bindings[1] as ToolbarLayout?), ClickHandler {
    /**
     * Root `ConstraintLayout` from slot 2, which the first pass makes clickable and focusable in
     * touch mode.
     */
    val mContainer: ConstraintLayout
    /**
     * Created with id 0 in init and attached to `countryInput` through
     * `AppHelpers.bindCountryChangeListener` during the first pass.
     */
    val mCountryListener: PersonalFormListener?
    val mFirstNameListener: InverseBindingListener?
    val mLastNameListener: PersonalFormListener?
    var mDirtyFlags: Long = -1
    /**
     * Created on the first pass that needs it, then reused; its `fragment` is reassigned each time
     * the fragment section runs.
     */
    var mFragmentHolder: NavigationClickListener? = null
    /**
     * Routes to `onClick` with id 2; the toolbar listener on the next line uses id 1.
     */
    val mNextClickListener: ClickListener?
    val mToolbarClickListener: ClickListener

    /**
     * Maps the inflated root into 12 view slots, using `sViewsWithIds` for views that are found by
     * id rather than by tag.
     */
    constructor(component: DataBindingComponent?, root: View?) : this(component, root, mapBindings(component, root, 12, null, sViewsWithIds))

    /**
     * Overwrites the flags instead of ORing them, but nothing is lost: every section mask in
     * `executeBindings` includes the 0x400 bit, so all sections run anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400
        }
        requestRebind()
    }

    /**
     * Any nonzero bit, including the initial 0x400, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * The local ids here must match the `updateRegistration` ids in `executeBindings`, for example
     * id 6 for `lastName`. An unknown id returns false, so no rebind is scheduled.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Observable?): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelCountries(`object` as NonNullObservableField<*>?, fieldId)
            1 -> return onChangeViewModelLastNameError(`object` as NonNullObservableField<*>?, fieldId)
            2 -> return onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            3 -> return onChangeViewModelFirstNameError(`object` as NonNullObservableField<*>?, fieldId)
            4 -> return onChangeViewModelFirstName(`object` as NonNullObservableField<*>?, fieldId)
            5 -> return onChangeViewModelButtonEnabled(`object` as ObservableBoolean?, fieldId)
            6 -> return onChangeViewModelLastName(`object` as NonNullObservableField<*>?, fieldId)
            7 -> return onChangeViewModelSelectedCountry(`object` as NonNullObservableField<*>?, fieldId)
        }
        return false
    }

    /**
     * All eight change handlers follow this pattern: only `fieldId` 0 marks the field's bit dirty
     * and returns true, and any other property id is ignored.
     */
    private fun onChangeViewModelCountries(viewModelCountries: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLastNameError(viewModelLastNameError: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 shares the 0x624 section with `buttonEnabled` (0x20), so a change to either one
     * re-sends both values to the next button.
     */
    private fun onChangeViewModelLoading(viewModelLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFirstNameError(viewModelFirstNameError: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFirstName(viewModelFirstName: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelButtonEnabled(viewModelButtonEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLastName(viewModelLastName: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSelectedCountry(viewModelSelectedCountry: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Id 1 comes from `mToolbarClickListener` and id 2 from `mNextClickListener`; any other id
     * does nothing.
     */
    override fun onClick(sourceView: View, listenerId: Int) {
        when (listenerId) {
            1 -> {
                // While no fragment has been set, the click is silently dropped.
                val fragment = fragment
                if (fragment != null) {
                    val context = fragment.requireContext()
                    val popupTitle = fragment.getString(2132019018)
                    val popupMessage = fragment.getString(2132019017)
                    // The positive button runs `PersonalInfoActions` with the fragment and id 0,
                    // and the negative button runs `ConfirmPinLambdas(24)`.
                    val positive = PopupButton(fragment.getString(2132018928), PersonalInfoActions(fragment, 0))
                    val negative = PopupButton(fragment.getString(2132018918), ConfirmPinLambdas(24))
                    PopupHelper.showPopup(
                        context,
                        popupTitle,
                        popupMessage,
                        positive,
                        negative)
                }
            }
            2 -> {
                // A null view model makes the next click a no-op.
                val vm = viewModel
                if (vm != null) {
                    val state = vm.formState
                    // Setting `loading` first fires bit 0x4, so the next button enters its loading
                    // state before the request is built.
                    state.loading.set(true)

                    // Each `requireValue` result is cast to its expected type, so a field that
                    // holds another type throws here, after `loading` has already been set to
                    // true.
                    val firstName = requireValue(state.firstName) as String
                    val lastName = requireValue(state.lastName) as String
                    val password = requireValue(vm.passwordState.password) as String
                    val selectedCountry = requireValue(state.selectedCountry) as CountryModel
                    val countryCode = selectedCountry.code
                    // A blank promo code is sent as null: "  " becomes null, while "ABC" is sent
                    // as "ABC".
                    val promoString = (requireValue(vm.promoState.promoCode) as String).let {
                        if (it.isBlank()) null else it
                    }
                    val preregister = PreregisterModel(firstName, lastName, password, countryCode, promoString, false)
                    // The registration token comes from the view model's navigation args, not from
                    // the form.
                    val token = vm.args.preregistration.registrationToken

                    // Preregistration request with error resume, mapped result and thread switching
                    val repository = vm.signupRepository
                    val dataSource = repository.apiClient
                    val apiHelper = dataSource.apiHelper
                    val header = apiHelper.headerValue()
                    // The API call takes the header value and token from `apiHelper`, and the
                    // result is passed to `apiHelper.wrap`.
                    val request = apiHelper.wrap(dataSource.apiConfig.completePreregistration(header, token, preregister))
                    val errorHandler = AccountFunctionAdapter(RepositoryCallbacks(repository, 0), 14)
                    // The request is wrapped twice, first with `errorHandler` (mode 3) and then,
                    // on the next lines, with `onResult` (mode 0). The scheduler calls apply to
                    // the outer wrapper.
                    val withErrorResume = MapObservable(request, errorHandler, 3)
                    val onResult = FunctionAdapter(PersonalInfoObserver(vm, 0), 9)
                    val mapped = MapObservable(withErrorResume, onResult, 0)
                    val schedulers = vm.schedulers as AppSchedulers
                    // Subscription runs on the IO scheduler and results arrive on the main thread
                    // scheduler, so the observers can touch UI state.
                    val scheduled = mapped.subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.mainThreadScheduler())
                    val onSuccess = FunctionAdapter(PersonalInfoObserver(vm, 7), 10)
                    val onError = FunctionAdapter(PersonalInfoObserver(vm, 8), 11)
                    // Success and error go to `PersonalInfoObserver` instances with ids 7 and 8.
                    val disposable = CallbackObserver<Any>(onSuccess, onError)
                    scheduled.subscribe(disposable)

                    // The subscribed observer is given to the view model through `addDisposable`.
                    vm.addDisposable(disposable)
                }
            }

        }
    }

    /**
     * Takes a snapshot of the dirty bits and resets them inside the lock, so changes that arrive
     * during this pass set fresh bits for the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val fragment = fragment
        val model = viewModel
        // 0x500 covers bit 0x100 and the initial 0x400; when either is set and a fragment exists,
        // the cached holder is refreshed.
        val fragmentDirtyFlags = dirtyFlags and 0x500L
        var fragmentHolder: NavigationClickListener? = null
        if (fragmentDirtyFlags != 0L && fragment != null) {
            fragmentHolder = mFragmentHolder
            if (fragmentHolder == null) {
                fragmentHolder = NavigationClickListener(24)
                mFragmentHolder = fragmentHolder
            }
            fragmentHolder.fragment = fragment
        }
        val initialBinding = dirtyFlags and 0x400L != 0L
        // The toolbar icon resource is chosen only on the first pass; it is used only inside the
        // initial block.
        val buttonIcon = if (initialBinding) 2131230983 else 0
        var loading = false
        var buttonEnabled = false
        var firstNameError: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var lastNameError: String? = null
        var selectedCountry: CountryModel? = null
        var countries: List<CountryModel>? = null
        // 0x6ff matches any field bit (0xff) or the 0x200/0x400 bits. If none is set, every local
        // stays at its default and the field sections below are skipped.
        if (dirtyFlags and 0x6ffL != 0L) {
            val formState = model?.formState
            // Each section re-registers its field before reading it, so a replaced field object is
            // observed from then on. For example, a `lastName` change sets 0x40, and only the
            // 0x640 sections run.
            if (dirtyFlags and 0x601L != 0L) {
                val countriesField = formState?.countries
                updateRegistration(0, countriesField)
                countries = countriesField?.get() as List<CountryModel>?
            }
            if (dirtyFlags and 0x602L != 0L) {
                val lastNameErrorField = formState?.lastNameError
                updateRegistration(1, lastNameErrorField)
                lastNameError = lastNameErrorField?.get() as String?
            }
            if (dirtyFlags and 0x624L != 0L) {
                val loadingField = formState?.loading
                val buttonEnabledField = formState?.buttonEnabled
                updateRegistration(2, loadingField)

                updateRegistration(5, buttonEnabledField)

                // A missing field gives false for both values, which leaves the button disabled
                // and not loading.
                loading = if (loadingField != null) loadingField.d else false
                buttonEnabled = if (buttonEnabledField != null) buttonEnabledField.d else false
            }
            if (dirtyFlags and 0x608L != 0L) {
                val firstNameErrorField = formState?.firstNameError
                updateRegistration(3, firstNameErrorField)
                firstNameError = firstNameErrorField?.get() as String?
            }
            if (dirtyFlags and 0x610L != 0L) {
                val firstNameField = formState?.firstName
                updateRegistration(4, firstNameField)
                firstName = firstNameField?.get() as String?
            }
            if (dirtyFlags and 0x640L != 0L) {
                val lastNameField = formState?.lastName
                updateRegistration(6, lastNameField)
                lastName = lastNameField?.get() as String?
            }
            if (dirtyFlags and 0x680L != 0L) {
                val selectedCountryField = formState?.selectedCountry
                updateRegistration(7, selectedCountryField)
                selectedCountry = selectedCountryField?.get() as CountryModel?
            }
        }
        // The child view models are read only when 0x200 or 0x400 is set; otherwise they stay null
        // and their section is skipped.
        val passwordState = if (dirtyFlags and 0x600L != 0L) model?.passwordState else null
        val promoState = if (dirtyFlags and 0x600L != 0L) model?.promoState else null
        // First pass only: it attaches the listeners and uses one string resource for both the
        // country hint and the title.
        if (initialBinding) {
            this.nextButton.setOnClickListener(mNextClickListener)
            AppHelpers.bindCountryChangeListener(countryInput, mCountryListener)
            val hintValue: String = countryInput.resources.getString(2132018626)
            countryInput.setHint(hintValue)
            val titleValue: String = countryInput.resources.getString(2132018626)
            countryInput.setTitle(titleValue)
            EditTextBindings.setTextWatcher(firstNameInput, mFirstNameListener)
            EditTextBindings.setTextWatcher(lastNameInput, mLastNameListener)
            mContainer.isClickable = true
            mContainer.isFocusableInTouchMode = true
            mContainer.onFocusChangeListener = FocusChangeListener()
            toolbar.setButtonClickListener(mToolbarClickListener)
            toolbar.setButtonIcon(buttonIcon)
            ViewStyling.applyColorRes(toolbar, 2131099858, toolbar, "toolbarLayout")
            p_2.B(toolbar, 2131231310, toolbar, "toolbarLayout")
            p_2.w(toolbar, 2131099858, toolbar, "toolbarLayout")
            p_2.x(toolbar, 2132019016, toolbar, "toolbarLayout", "title")
        }
        if (dirtyFlags and 0x624L != 0L) {
            val stateText: String = this.nextButton.resources.getString(2132018912)
            // `buttonEnabled` and `loading` are always sent together, so the button never receives
            // only one of them.
            this.nextButton.setLoadingState(buttonEnabled, loading, stateText)
        }
        if (dirtyFlags and 0x601L != 0L) {
            // Null countries, for example with no view model, become an empty list.
            countryInput.countries = countries ?: emptyList()
        }
        if (dirtyFlags and 0x680L != 0L) {
            val countryInputValue: CountryModel? = countryInput.country
            // Compares with `!=` (equals) so that a country already shown is not written back.
            if (countryInputValue != selectedCountry) {
                countryInput.country = selectedCountry
            }
        }
        if (dirtyFlags and 0x610L != 0L) {
            // `setTextIfChanged` is given the model text, so echoes from `mFirstNameListener` do
            // not need to overwrite the field.
            EditTextBindings.setTextIfChanged(firstNameInput, firstName)
        }
        if (dirtyFlags and 0x608L != 0L) {
            // A null error is shown as "" and the error is disabled. An empty string also disables
            // it, while "x" enables it.
            val firstNameLayoutValue: String = if (firstNameError != null) firstNameError else ""
            firstNameLayout.error = firstNameLayoutValue
            val firstNameLayout1: Boolean = firstNameError != null && firstNameError.length > 0
            firstNameLayout.isErrorEnabled = firstNameLayout1
        }
        if (dirtyFlags and 0x640L != 0L) {
            EditTextBindings.setTextIfChanged(lastNameInput, lastName)
        }
        if (dirtyFlags and 0x602L != 0L) {
            val lastNameLayoutValue: String = if (lastNameError != null) lastNameError else ""
            lastNameLayout.error = lastNameLayoutValue
            val lastNameLayout1: Boolean = lastNameError != null && lastNameError.length > 0
            lastNameLayout.isErrorEnabled = lastNameLayout1
        }
        // Each child binding gets its view model, has bit 0x8 ORed into its own dirty flags and is
        // notified with property id 21. Then the view starts observing its own state.
        if (dirtyFlags and 0x600L != 0L) {
            val passwordBinding = passwordView.binding
            passwordBinding.viewModel = passwordState
            synchronized(passwordBinding) {
                passwordBinding.mDirtyFlags = passwordBinding.mDirtyFlags or 0x8L
            }
            passwordBinding.notifyPropertyChanged(21)
            passwordBinding.H()
            passwordView.observePassword()
            val promoCodeBinding = promoCodeView.binding
            promoCodeBinding.viewModel = promoState
            synchronized(promoCodeBinding) {
                promoCodeBinding.mDirtyFlags = promoCodeBinding.mDirtyFlags or 0x8L
            }
            promoCodeBinding.notifyPropertyChanged(21)
            promoCodeBinding.H()
            promoCodeView.observePromoCode()
            // This listener captures the `promoState` from this pass. Tapping it shows the promo
            // input, focuses it and opens the soft keyboard.
            promoCodeView.binding.submitButton.setOnClickListener {
                promoState?.inputVisible?.set(true)
                // Focus the promo code input, then open the soft keyboard for it.
                val input: View = promoCodeView.binding.input
                input.requestFocus()
                (input.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                    as android.view.inputmethod.InputMethodManager).showSoftInput(input, 0)
            }
        }
        // This reuses `fragmentHolder` from above; it can be null if no fragment was set when bit
        // 0x400 fired.
        if (fragmentDirtyFlags != 0L) {
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, fragmentHolder))
        }
    }

    companion object {
        /**
         * Maps one layout view id to slot 11, the scroll view passed to the superclass.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131363504, 11)
        }
    }

    /**
     * Clears the view tags and sets the root tag before the listeners are created. `invalidateAll`
     * runs last, so the first pass sees every listener field already assigned.
     */
    init {
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        val mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)
        mContainer = bindings[2] as ConstraintLayout
        mContainer.setTag(null)
        this.nextButton.setTag(null)
        this.countryInput.setTag(null)
        this.firstNameInput.setTag(null)
        this.firstNameLayout.setTag(null)
        this.lastNameInput.setTag(null)
        this.lastNameLayout.setTag(null)
        passwordView.setTag(null)
        promoCodeView.setTag(null)
        toolbar.setTag(null)
        setRootTag(view)
        mCountryListener = PersonalFormListener(this, 0)
        // Writes the current text of `firstNameInput` back to `formState.firstName`, which does
        // nothing while the view model or form state is null.
        mFirstNameListener = InverseBindingListener { viewModel?.formState?.firstName?.set(WalletComposables.getTextString(firstNameInput)) }
        mLastNameListener = PersonalFormListener(this, 1)
        mNextClickListener = ClickListener(this, 2)
        mToolbarClickListener = ClickListener(this, 1)
        invalidateAll()
    }
}
