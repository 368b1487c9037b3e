/*
 * Binds the residence screen's views to a view model's observable state, and turns two click ids
 * into either navigation or a network request. The constructor maps the inflated layout into view
 * references. The init block clears view tags and calls invalidateAll, and each later
 * executeBindings pass reads the state, registers every observable it touched and writes only the
 * views whose bits are dirty. Observable changes arrive in onFieldChange, which sets one bit per
 * field id in dirtyFlags; that lock-guarded field is the state shared between the change callbacks
 * and the binding pass. Clicks go through onItemClicked to the country-selection navigation or to
 * the submit flow, which runs a request on the io scheduler and reports back on the main thread.
 */
package residence.tax.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.ui.click.ViewClickListener
import app.ui.common.AppUiHelpers
import app.ui.common.ComposeHelpers2
import app.ui.common.CountryUtils
import app.ui.common.FocusChangeListener
import app.ui.common.NavigationActions
import app.ui.common.WalletComposables
import androidx.navigation.fragment.findNavController
import app.ui.util.AppHelpers
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.countries.ui.CountryInputView
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneArgs
import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.session.SessionManager
import com.pritatec.data.user.model.UserResidenceLiveDO
import com.pritatec.residence.network.model.ResidenceLiveRequestModel
import com.pritatec.residence.ui.live.ResidenceLiveErrorHandler
import com.pritatec.residence.ui.live.ResidenceLiveToSelectCountryAction
import databinding.listeners.ClickListener
import data.repository.TokenCallFunction
import app.data.api.ApiRequestTransformer
import com.pritatec.countries.network.model.Country
import io.reactivex.rxjava3.core.Completable
import androidx.databinding.ObservableField
import ui.state.NavigationClickListener
import app.bonds.ui.setVisibleOrGone
import Te.*
import androidx.databinding.r

/**
 * The superclass receives fifteen views picked out of the mapped bindings array by fixed indices;
 * each index must match the slot that mapBindings fills for that view, or the casts here fail at
 * construction.
 */
class ResidenceLiveBindingImpl private constructor(
    component: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : ResidenceLiveBinding(
    component,
    root,
    bindings[13] as PreloaderButton,
    bindings[4] as TextInputEditText,
    bindings[9] as TextView,
    bindings[7] as View,
    bindings[2] as CountryInputView,
    bindings[3] as CountryInputView,
    bindings[8] as ImageView,
    bindings[11] as TextInputEditText,
    bindings[12] as TextView,
    bindings[10] as TextInputLayout,
    bindings[6] as TextInputEditText,
    bindings[14] as NestedScrollView,
    bindings[5] as TextInputEditText,
    bindings[0] as ToolbarLayout
), ViewClickListener {

    /**
     * mapBindings walks the root view and fills an array of 20 slots, using sViewsWithIds to place
     * views found by id into slots 14 to 19.
     */
    constructor(component: DataBindingComponent, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 20, null, sViewsWithIds)
    )

    /**
     * These six watchers share field ids 0 to 2 in pairs, and the full-rebind pass hands each one
     * to a single input; the ids passed here are not the same as the registration ids used in
     * executeBindings.
     */
    val selectCountryListener = LiveTextBinding(this, 0)
    val countryHintListener = LiveMixedBinding(this, 0)
    val secondCountryListener = LiveTextBinding(this, 1)
    val secondCountryHintListener = LiveMixedBinding(this, 1)
    val thirdCountryListener = LiveTextBinding(this, 2)
    val thirdCountryHintListener = LiveMixedBinding(this, 2)
    /**
     * Starts at -1 (all bits set) until invalidateAll() replaces it with only the full-rebind bit.
     */
    var dirtyFlags = -1L
    val rootLayout: ConstraintLayout
    val submitClickListener: ClickListener
    val selectCountryClickListener: ClickListener

    /**
     * Every bound view's tag is reset to null before setRootTag marks the root, and both click
     * listeners are built before invalidateAll, so they already exist when the first pass attaches
     * them.
     */
    init {
        ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        submitButton.setTag(null)
        emailInput.setTag(null)
        emailError.setTag(null)
        sectionDivider.setTag(null)
        countryInput.setTag(null)
        citizenshipInput.setTag(null)
        flagImage.setTag(null)
        rootLayout = bindings[1] as ConstraintLayout
        rootLayout.setTag(null)
        phoneInput.setTag(null)
        phoneError.setTag(null)
        phoneLayout.setTag(null)
        addressInput.setTag(null)
        notesInput.setTag(null)
        toolbar.setTag(null)
        setRootTag(root)
        // The ids 2 and 1 given to these listeners match the two branches of onItemClicked.
        submitClickListener = ClickListener(this, 2)
        selectCountryClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Replacing the flags with bit 16 alone marks a full rebind; every mask tested in
     * executeBindings includes bit 16, so the next pass refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 65536L }
        requestRebind()
    }

    /**
     * Each registered observable's field id maps to the bit 1 shl id, for example id 3 sets 8 and
     * id 13 sets 8192. Only a change value of 0 is accepted; returning true tells ViewDataBinding
     * to schedule a rebind, and any id above 13 is ignored.
     */
    override fun onFieldChange(field: Int, observable: Any?, value: Int): Boolean {
        when (field) {
            0 -> {
                if (value == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    return true
                }
                return false
            }
            1 -> {
                if (value == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    return true
                }
                return false
            }
            2 -> {
                if (value == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 4L }
                    return true
                }
                return false
            }
            3 -> {
                if (value == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 8L }
                    return true
                }
                return false
            }
            4 -> {
                if (value == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 16L }
                    return true
                }
                return false
            }
            5 -> {
                if (value == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 32L }
                    return true
                }
                return false
            }
            6 -> {
                if (value == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 64L }
                    return true
                }
                return false
            }
            7 -> {
                if (value == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 128L }
                    return true
                }
                return false
            }
            8 -> {
                if (value == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 256L }
                    return true
                }
                return false
            }
            9 -> {
                if (value == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 512L }
                    return true
                }
                return false
            }
            10 -> {
                if (value == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 1024L }
                    return true
                }
                return false
            }
            11 -> {
                if (value == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 2048L }
                    return true
                }
                return false
            }
            12 -> {
                if (value == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 4096L }
                    return true
                }
                return false
            }
            13 -> {
                if (value == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 8192L }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Position 1 opens country selection and position 2 submits; any other position does nothing.
     */
    override fun onItemClicked(view: View, position: Int) {
        if (position == 1) {
            handleSelectCountryClick()
        } else if (position == 2) {
            handleSubmitClick()
        }
    }

    /**
     * Nothing happens when no fragment is bound or when the phone input is disabled, so a disabled
     * phone section also blocks choosing its country.
     */
    private fun handleSelectCountryClick() {
        val fragment = liveFragment
        if (fragment == null || !fragment.viewModel.state.input.phoneNumber.inputEnabled.get()) return
        val navController = findNavController(fragment)
        val phoneState = fragment.viewModel.state.input.phoneNumber
        @Suppress("UNCHECKED_CAST")
        val countries: List<Country> = phoneState.countries.get()
        // The isoCode and callingCode observable fields themselves are passed in the arguments
        // rather than their current values.
        NavigationActions.navigate(
            navController,
            ResidenceLiveToSelectCountryAction(
                SelectCountryWithPhoneArgs(
                    countries,
                    phoneState.isoCode as ObservableField<Any?>,
                    phoneState.callingCode as ObservableField<Any?>
                )
            )
        )
    }

    /**
     * Returns without effect when no view model is bound. Otherwise it gathers the birth country
     * code, the residence fields and the phone, then sets loading to true before the request
     * starts so the submit button shows progress.
     */
    private fun handleSubmitClick() {
        val viewModel = liveViewModel ?: return
        val countryCode = (viewModel.state.input.countryOfBirth.r() as CountryModel).code
        val state = viewModel.state

        val residenceData = UserResidenceLiveDO(
            (state.input.countryOfLive.r() as CountryModel).code,
            state.input.city.r() as String,
            state.input.street.r() as String,
            state.input.postCode.r() as String
        )

        val phoneDO = state.input.phoneNumber
        // The phone is the calling code followed by the number with no separator, for example "+1"
        // and "5550100" give "+15550100".
        val phone = (phoneDO.callingCode.r() as String) + (phoneDO.phoneNumber.r() as String)

        state.next.loading.r(true)

        val requestModel = ResidenceLiveRequestModel(
            residenceData,
            countryCode,
            phone
        )

        // Session token, then the update of the user's residence; errors go to the global handler
        // (TokenCallFunction's error kinds), and a failure then reaches the screen's error handler.
        val repository = viewModel.repository
        val residence = repository.apiClient
        // The access token is fetched first and the residence update runs only after it arrives,
        // so the request always carries the current bearer token.
        val source: Completable = (repository.session as SessionManager).accessTokenSingle
            .flatMapCompletable { token ->
                residence.apiHelper.withNetworkCheckCompletable(residence.apiConfig.updateResidence(
                    residence.apiHelper.languageCode, ApiRequestTransformer.bearer(token), requestModel))
            }
            .onErrorResumeNext { TokenCallFunction(repository, 3).invoke(it) as Completable }
        // The work is subscribed on the io scheduler and observed on the main thread, so the
        // success and error callbacks may touch the observable state and views.
        val schedulers = viewModel.schedulers
        // The error handler built here receives every failure that survives the onErrorResumeNext
        // step above.
        val onError = ResidenceLiveErrorHandler(viewModel, 0)
        val observer = source.subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .subscribe({
                // Success: loading ends and the view model's next relay moves the screen on.
                state.next.loading.set(false)
                (state.next.toSuccess as io.reactivex.rxjava3.subjects.Subject<Unit>).onNext(Unit)
            }, { onError(it) })
        // The subscription is disposed together with the view model.
        viewModel.addDisposable(observer)
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during this pass
     * sets bits for the next pass instead of being lost. Values are read only when their bits are
     * dirty, and views are written under the same masks. Bits 17 and 18 are set only on the local
     * copy to carry the phone error result.
     */
    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }

        val fragment = liveFragment
        var listener: (() -> Unit)? = null
        // Mask 81920 is bit 14 plus the full-rebind bit. The toolbar's navigation goes back.
        if (flags and 81920L != 0L && fragment != null) {
            listener = { fragment.navigateBack() }
        }

        val viewModel = liveViewModel
        var postCode: String? = null
        var citizenshipCountry: CountryModel? = null
        var countryOfBirthCountry: CountryModel? = null
        var message: String? = null
        var callingCode: String? = null
        var isNextLoading = false
        var canProceed = false
        var inputEnabled = false
        var city: String? = null
        var left: String? = null
        var phoneNumber: String? = null
        var phoneUri: String? = null
        var hasError = false
        var countries: List<CountryModel>? = null
        var countryOfBirthList: List<CountryModel>? = null

        // Mask 114687 is bits 0 to 13 plus bits 15 and 16, so any registered field change or a
        // full rebind enters this block. Each inner mask is one field's bit joined with 98304
        // (bits 15 and 16); for example 98312 is 98304 plus 8 for field 3.
        if (flags and 114687L != 0L) {
            val state = viewModel?.state

            if (flags and 99329L != 0L) {
                val next = state?.next
                val loading = next?.loading
                // updateRegistration ties this observable to field id 0, so its later changes
                // reach onFieldChange as field 0 and set bit 1; a null object leaves nothing
                // registered under that id.
                updateRegistration(0, loading)
                val enabled = next?.enabled
                updateRegistration(10, enabled)
                // A missing view model, state or observable reads as false, which leaves the
                // submit button not ready and not loading.
                isNextLoading = loading?.get() ?: false
                canProceed = enabled?.get() ?: false
            }

            if (flags and 100352L != 0L) {
                val field = state?.countriesOfBirth
                updateRegistration(11, field)
                @Suppress("UNCHECKED_CAST")
                countryOfBirthList = field?.r() as List<CountryModel>?
            }

            if (flags and 102400L != 0L) {
                val field = state?.countriesOfLive
                updateRegistration(12, field)
                @Suppress("UNCHECKED_CAST")
                countries = field?.r() as List<CountryModel>?
            }

            // Handling of INPUT-related fields including phone number
            if (flags and 107518L != 0L) {
                val input = state?.input

                // Street (notesInput)
                if (flags and 98306L != 0L) {
                    val field = input?.street
                    updateRegistration(1, field)
                    left = field?.r() as String?
                }

                // Country of Birth (countryInput)
                if (flags and 98320L != 0L) {
                    val field = input?.countryOfBirth
                    updateRegistration(4, field)
                    countryOfBirthCountry = field?.r() as CountryModel?
                }

                // Phone number section
                if (flags and 106892L != 0L) {
                    val phoneNumberDO = input?.phoneNumber

                    // Phone input enabled (phoneLayout)
                    if (flags and 98308L != 0L) {
                        val field = phoneNumberDO?.inputEnabled
                        updateRegistration(2, field)
                        inputEnabled = field?.get() ?: false
                    }

                    // Phone error (phoneError)
                    if (flags and 98312L != 0L) {
                        val field = phoneNumberDO?.error
                        updateRegistration(3, field)
                        message = field?.r() as String?
                        hasError = message != null
                        // Bit 18 means an error message is present and bit 17 means none. Neither
                        // bit is ever stored in dirtyFlags, so they only steer the visibility
                        // check later in this pass.
                        if (hasError) {
                            flags = flags or 262144L
                        } else {
                            flags = flags or 131072L
                        }
                    }

                    // Phone number value (phoneInput)
                    if (flags and 98432L != 0L) {
                        val field = phoneNumberDO?.phoneNumber
                        updateRegistration(7, field)
                        phoneNumber = field?.r() as String?
                    }

                    // Country iso code (flag)
                    if (flags and 98560L != 0L) {
                        val field = phoneNumberDO?.isoCode
                        updateRegistration(8, field)
                        phoneUri = field?.r() as String?
                    }

                    // Country calling code
                    if (flags and 106496L != 0L) {
                        val field = phoneNumberDO?.callingCode
                        updateRegistration(13, field)
                        callingCode = field?.r() as String?
                    }
                }

                // Post code (addressInput)
                if (flags and 98336L != 0L) {
                    val field = input?.postCode
                    updateRegistration(5, field)
                    postCode = field?.r() as String?
                }

                if (flags and 98368L != 0L) {
                    val field = input?.city
                    updateRegistration(6, field)
                    city = field?.r() as String?
                }

                if (flags and 98816L != 0L) {
                    val field = input?.countryOfLive
                    updateRegistration(9, field)
                    citizenshipCountry = field?.r() as CountryModel?
                }
            }
        }

        // The error text is shown only when it is present and not empty
        val errorNotEmpty = if (flags and 262144L != 0L) {
            !(message?.isEmpty() ?: false)
        } else {
            false
        }
        // errorFlags is non-zero only on a full rebind or after the phone error field changed, and
        // it gates both the visibility result and the phoneError update.
        val errorFlags = flags and 98312L
        val showError = if (errorFlags != 0L) {
            if (!hasError) false else errorNotEmpty
        } else {
            false
        }

        // Listeners, hints, titles and the toolbar setup are applied only on a full rebind,
        // because none of them depend on observable state. The string lookups read resource ids
        // from the views' own resources.
        if (flags and 65536L != 0L) {
            submitButton.setOnClickListener(submitClickListener)
            WalletComposables.setTextWatcher(emailInput, selectCountryListener)
            sectionDivider.setOnClickListener(selectCountryClickListener)

            countryInput.setCountryChangeListener { countryHintListener.onChange() }
            countryInput.setHint(countryInput.getResources().getString(2132018932))
            countryInput.setTitle(countryInput.getResources().getString(2132018932))

            citizenshipInput.setCountryChangeListener { secondCountryListener.onChange() }
            citizenshipInput.setHint(citizenshipInput.getResources().getString(2132018626))
            citizenshipInput.setTitle(
                citizenshipInput.getResources().getString(2132018626)
            )

            // Making the root clickable and focusable in touch mode lets it take focus away from
            // the inputs, and the focus-change listener receives that change.
            rootLayout.setClickable(true)
            rootLayout.setFocusableInTouchMode(true)
            rootLayout.setOnFocusChangeListener(FocusChangeListener())

            WalletComposables.setTextWatcher(phoneInput, secondCountryHintListener)
            WalletComposables.setTextWatcher(addressInput, thirdCountryListener)
            WalletComposables.setTextWatcher(notesInput, thirdCountryHintListener)

            io.realm.internal.p_2.B(toolbar, 2131230983, toolbar, "toolbarLayout")
            io.realm.internal.p_2.w(toolbar, 2131099858, toolbar, "toolbarLayout")
            io.realm.internal.p_2.x(toolbar, 2132019033, toolbar, "toolbarLayout", "title")
        }

        // Runs when loading or enabled changed, or on a full rebind; the button receives both
        // values and the label string together.
        if (flags and 99329L != 0L) {
            submitButton.setLoadingState(
                canProceed, isNextLoading,
                submitButton.getResources().getString(2132018912)
            )
        }

        if (flags and 98368L != 0L) {
            WalletComposables.setTextIfChanged(emailInput, city)
        }

        if (flags and 106496L != 0L) {
            WalletComposables.setTextIfChanged(emailError, callingCode)
        }

        // A null country list becomes an empty list, so the view is never left holding a null
        // list.
        if (flags and 100352L != 0L) {
            countryInput.countries = countryOfBirthList ?: emptyList()
        }

        if (flags and 98320L != 0L) {
            // The country is assigned only when it differs from what the view already holds.
            if (countryInput.country != countryOfBirthCountry) {
                countryInput.country = countryOfBirthCountry
            }
        }

        if (flags and 102400L != 0L) {
            citizenshipInput.countries = countries ?: emptyList()
        }

        if (flags and 98816L != 0L) {
            if (citizenshipInput.country != citizenshipCountry) {
                citizenshipInput.country = citizenshipCountry
            }
        }

        // The flag drawable is looked up from the iso code each time that field changes; a
        // background is set along with the image.
        if (flags and 98560L != 0L) {
            val context = flagImage.getContext()
            val drawableId = CountryUtils.getFlagResource(context, phoneUri!!)
            flagImage.setBackground(u1.a_2.e(flagImage.getContext(), 2131231237))
            flagImage.setImageResource(drawableId)
        }

        if (flags and 98432L != 0L) {
            WalletComposables.setTextIfChanged(phoneInput, phoneNumber)
        }

        // The text and visibility are updated together, so the error view shows the current
        // message whenever it is visible.
        if (errorFlags != 0L) {
            WalletComposables.setTextIfChanged(phoneError, message)
            phoneError.setVisibleOrGone(showError)
        }

        if (flags and 98308L != 0L) {
            phoneLayout.setEnabled(inputEnabled)
        }

        if (flags and 98336L != 0L) {
            WalletComposables.setTextIfChanged(addressInput, postCode)
        }

        if (flags and 98306L != 0L) {
            WalletComposables.setTextIfChanged(notesInput, left)
        }

        // The navigation listener is replaced on a full rebind or when bit 14 is set, using the
        // listener built at the start of this pass.
        if (flags and 81920L != 0L) {
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, listener))
        }
    }

    /**
     * Any set bit counts as pending, including the full-rebind bit set by invalidateAll and the
     * initial value of -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    companion object {
        /**
         * Each entry maps a view id to its slot in the bindings array; the slots run from 14 to
         * 19, above those filled for views that carry binding tags.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(2131363504, 14)
            put(2131362655, 15)
            put(2131362319, 16)
            put(2131363651, 17)
            put(2131363379, 18)
            put(2131362094, 19)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
