/*
 * Binds the request-code screen's views to a fragment and a view model whose page state holds six
 * observable fields: button enabled, phone number, loading, calling code, input enabled and ISO
 * code. A change in any of those fields sets one bit in mDirtyFlags through onFieldChange.
 * executeBindings later reads and clears the bits and updates only the views whose masks match.
 * Clicks on the divider and the submit button come back through onClick with callback index 1 or
 * 2. Index 1 opens the country picker and index 2 sends the SMS request, whose result reaches the
 * view model's handlers on the main scheduler.
 */
package app.sms.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pritatec.sms.R
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.d
import androidx.databinding.r
import app.data.api.ApiRequestTransformer
import com.pritatec.data.user.model.AuthenticationMethod
import com.pritatec.data.user.model.apiName
import io.reactivex.rxjava3.core.Single
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import app.ui.common.AppUiHelpers
import app.ui.common.TextBindings
import app.ui.common.CountryUtils
import androidx.databinding.InverseBindingListener
import app.ui.common.NavigationActions
import app.ui.binding.ViewBindingAdapters
import androidx.navigation.fragment.findNavController
import app.ui.common.requireValue
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneArgs
import bridges.ConsumerBridge
import com.pritatec.sms.ui.request.ActionRequestCodeToSelectCountry
import com.pritatec.sms.ui.request.RequestCodeViewModelHandler
import databinding.listeners.ClickCallback
import databinding.listeners.ClickListener
import io.realm.internal.p_2
import observers.CallbackObserver
import compat.ResourceCompat
import ui.state.NavigationClickListener
import androidx.databinding.r

class FragmentRequestCodeBinding private constructor(
    bindingComponent: DataBindingComponent,
    view: View,
    bindings: Array<Any?>
) : RequestCodeFragmentBinding(
    bindingComponent,
    view,
    bindings[3] as TextView,
    bindings[1] as View,
    bindings[2] as ImageView,
    bindings[5] as TextInputEditText,
    bindings[4] as TextInputLayout,
    bindings[6] as PreloaderButton,
    bindings[0] as ToolbarLayout
), ClickCallback {

    /**
     * Maps the layout's views into 10 binding slots, using sViewsWithIds for the views that have
     * no expressions.
     */
    constructor(bindingComponent: DataBindingComponent, view: View) :
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds))

    companion object {
        /** Inflates request_code_fragment with the default binding component. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRequestCodeBinding =
            DataBindingUtil.inflate(inflater, R.layout.request_code_fragment, parent, attachToParent)


        // Views without binding expressions, mapped to their binding indices
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // The indices 7 to 9 follow the expression-bound slots used by the primary
            // constructor, which occupy indices 0 to 6.
            put(R.id.dividerView, 7)
            put(R.id.subtitleText, 8)
            put(2131362094, 9)
        }
    }

    // Bits 0x1-0x20: observed state fields, 0x40: fragment, 0x80: view model, 0x100: full rebind
    var mDirtyFlags: Long = -1

    /**
     * Callback index 1 routes to the country-picker branch of onClick; executeBindings attaches
     * this listener to divider.
     */
    val mClickListener: ClickListener
    /**
     * Callback index 2 routes to the submit branch of onClick; executeBindings attaches this
     * listener to submitButton.
     */
    val mNavigateListener: ClickListener

    // Typing in the code field goes back into the page state's phone number.
    val mTextListener = InverseBindingListener { viewModel?.pageState?.phoneNumber?.set(codeInput.text.toString()) }

    /**
     * Receives each back-navigation lambda that executeBindings builds when the fragment or
     * full-rebind bit is dirty.
     */
    var mArgumentsProvider: (() -> Unit)? = null

    /**
     * Both listeners are created before invalidateAll, because the full-rebind pass it requests
     * attaches them to views.
     */
    init {
        ensureBindingComponentIsNotNull(ViewBindingAdapters::class.java)
        titleText.setTag(null)
        divider.setTag(null)
        iconView.setTag(null)
        codeInput.setTag(null)
        codeInputLayout.setTag(null)
        submitButton.setTag(null)
        toolbar.setTag(null)
        setRootTag(view)
        mClickListener = ClickListener(this, 1)
        mNavigateListener = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Assigns 0x100 rather than OR-ing it in, because every mask tested in executeBindings
     * includes 0x100, so a full rebind already covers every pending field bit.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256
        }
        requestRebind()
    }

    /**
     * Since mDirtyFlags starts at -1, this reports true until the first executeBindings pass
     * clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // The id matches the index passed to updateRegistration. Ids 0 to 5 set bits 0x1, 0x2,
        // 0x4, 0x8, 0x10 and 0x20 in that order. Any other id returns false, so no rebind is
        // requested.
        when(localFieldId) {
            0 -> return onChangePageStateButtonEnabled(observable as ObservableBoolean?, fieldId)
            1 -> return onChangePageStatePhoneNumber(observable as NonNullObservableField<*>?, fieldId)
            2 -> return onChangePageStateLoading(observable as ObservableBoolean?, fieldId)
            3 -> return onChangePageStateCallingCode(observable as NonNullObservableField<*>?, fieldId)
            4 -> return onChangePageStateInputEnabled(observable as ObservableBoolean?, fieldId)
            5 -> return onChangePageStateIsoCode(observable as NonNullObservableField<*>?, fieldId)
        }
        return false
    }

    private fun onChangePageStateButtonEnabled(observable: ObservableBoolean?, fieldId: Int): Boolean {
        // fieldId 0 stands for a change of the whole observable, which is the only id this binding
        // has. Any other id is ignored and returns false; the five handlers below follow the same
        // rule.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        return true
    }

    private fun onChangePageStatePhoneNumber(observable: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        return true
    }
    private fun onChangePageStateLoading(observable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        return true
    }
    private fun onChangePageStateCallingCode(observable: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        return true
    }
    private fun onChangePageStateInputEnabled(observable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        return true
    }
    private fun onChangePageStateIsoCode(observable: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20
        }
        return true
    }

    override fun onClick(_sourceView: View?, callbackIndex: Int) {
        when(callbackIndex) {
            // Country picker
            1 -> {
                val fragment = this.fragment
                // Without a bound fragment, or when the page state's inputEnabled check fails, the
                // tap does nothing.
                if (fragment != null && fragment.viewModel.pageState.inputEnabled.d) {
                    val smsAnalytics = fragment.smsAnalytics
                    smsAnalytics.tracker.logEvent(null, "choose_country_tapped")
                    val navController = fragment.findNavController()
                    // The country list must already be present in the page state before the picker
                    // can open.
                    val countries = fragment.viewModel.pageState.countries.requireValue()
                    val callingCode = fragment.viewModel.pageState.callingCode
                    val isoCode = fragment.viewModel.pageState.isoCode
                    // The picker writes its choice back into the page state's two fields.
                    @Suppress("UNCHECKED_CAST")
                    val args = SelectCountryWithPhoneArgs(countries, isoCode as androidx.databinding.ObservableField<Any?>, callingCode as androidx.databinding.ObservableField<Any?>)
                    val action = ActionRequestCodeToSelectCountry(args)
                    NavigationActions.navigate(navController, action)
                }
            }
            // Submit: requests an SMS code for the full phone number
            2 -> {
                // Without a view model the submit tap is ignored.
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val pageState = viewModel.pageState
                    // Setting loading to true makes the next binding pass render the submit button
                    // inactive, because submitActive requires loading to be false.
                    pageState.inputEnabled.r(false)
                    pageState.loading.r(true)
                    val callingCode = pageState.callingCode.requireValue()
                    val number = pageState.phoneNumber.requireValue()
                    // The calling code and the local number are joined as text. For example, "+7"
                    // and "9001234567" give "+79001234567".
                    val phoneNumber = "" + callingCode + number
                    val repository = viewModel.smsRepository
                    val client = repository.apiClient
                    // The body enables SMS as the authentication method for the joined phone
                    // number.
                    val body = hashMapOf<String, Any?>("enable" to true, "method" to AuthenticationMethod.SMS.apiName, "phoneNumber" to phoneNumber)
                    // The token of the current session authorizes the request; a failure passes the
                    // global error handler first, then reaches the error callback.
                    val request = repository.session.accessTokenSingle
                        .flatMap { token -> client.apiHelper.withNetworkCheck(client.apiConfig.sendTwoFactorSms(client.apiHelper.getLanguageCode(), ApiRequestTransformer.bearer(token), body)) }
                        .onErrorResumeNext { error -> repository.globalErrorHandler.handleError(error).andThen(Single.error(error)) }
                    val schedulers = viewModel.schedulers
                    // The request runs on the io scheduler and its result is delivered on the main
                    // scheduler, so both handlers can touch UI state.
                    val scheduledRequest = request.subscribeOn(schedulers.io()).observeOn(schedulers.main())
                    // Success and failure go to two separate handlers built on the same view
                    // model.
                    val successHandler = ConsumerBridge(RequestCodeViewModelHandler(viewModel, 0), 20)
                    val errorHandler = ConsumerBridge(RequestCodeViewModelHandler(viewModel, 3), 21)
                    val observer = CallbackObserver(successHandler, errorHandler)
                    scheduledRequest.subscribe(observer)
                    // The observer is handed to the view model through addDisposable after
                    // subscribing.
                    viewModel.addDisposable(observer)
                }
            }
        }
    }

    /**
     * The flags are copied and cleared under the lock, so a field change during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragment = this.fragment
        val viewModel = this.viewModel
        var onBackClick: (() -> Unit)? = null
        // 0x140 is fragment 0x40 or full rebind 0x100: the back icon goes back from the fragment.
        if ((dirtyFlags and 0x140L) != 0L && fragment != null) {
            // A new lambda is built on each matching pass and kept in mArgumentsProvider as well
            // as used for the toolbar.
            onBackClick = { fragment.navigateBack() }.also { mArgumentsProvider = it }
        }
        var submitEnabled = false
        var loading = false
        var codeText: String? = null
        var codeEnabled = false
        var isoCode: String? = null
        var callingCode: String? = null
        // 0x1bf covers the six field bits 0x3f, the view model bit 0x80 and the full-rebind bit
        // 0x100. A change of only the fragment (0x40) skips the whole block.
        if ((dirtyFlags and 0x1bfL) != 0L) {
            val pageState = viewModel?.pageState
            // 0x185 is full rebind, view model, loading (0x4) and button enabled (0x1). Both
            // values are read together because the button's state depends on both.
            if ((dirtyFlags and 0x185L) != 0L) {
                val buttonEnabledField = pageState?.buttonEnabled
                val loadingField = pageState?.loading
                // Re-registering on each pass moves the listener to the new field objects when the
                // view model changes, and passes null when there is no view model.
                updateRegistration(0, buttonEnabledField)
                updateRegistration(2, loadingField)
                submitEnabled = buttonEnabledField?.d ?: false
                // The bits 0x400 and 0x200 exist only in this local copy and are never stored back
                // into mDirtyFlags. Their only use is choosing submitActive below.
                dirtyFlags = if (submitEnabled) dirtyFlags or 0x400L else dirtyFlags or 0x200L
                loading = loadingField?.d ?: false
            }
            // 0x182 covers the phone number bit 0x2, which feeds the code input's text.
            if ((dirtyFlags and 0x182L) != 0L) {
                val phoneNumberField = pageState?.phoneNumber
                updateRegistration(1, phoneNumberField)
                codeText = phoneNumberField?.get() as String?
            }
            // 0x188 covers the calling code bit 0x8, which feeds titleText.
            if ((dirtyFlags and 0x188L) != 0L) {
                val callingCodeField = pageState?.callingCode
                updateRegistration(3, callingCodeField)
                callingCode = callingCodeField?.get() as String?
            }
            // 0x190 covers the input enabled bit 0x10, which feeds codeInputLayout.
            if ((dirtyFlags and 0x190L) != 0L) {
                val inputEnabledField = pageState?.inputEnabled
                updateRegistration(4, inputEnabledField)
                codeEnabled = inputEnabledField?.d ?: false
            }
            // 0x1a0 covers the ISO code bit 0x20, which feeds the flag image.
            if ((dirtyFlags and 0x1a0L) != 0L) {
                val isoCodeField = pageState?.isoCode
                updateRegistration(5, isoCodeField)
                isoCode = isoCodeField?.get() as String?
            }
        }

        // The button is active only while it is enabled and not loading
        var submitActive = if ((dirtyFlags and 0x400L) != 0L) !loading else false
        val buttonFlags = dirtyFlags and 0x185L
        // When no button bit was dirty, submitEnabled keeps its default of false. The button is
        // then left untouched, because the update below is guarded by the same buttonFlags.
        if (buttonFlags == 0L || !submitEnabled) {
            submitActive = false
        }

        if ((dirtyFlags and 0x188L) != 0L) {
            TextBindings.setText(titleText, callingCode)
        }
        // These steps run only on a full rebind: click listeners, the text watcher feeding
        // mTextListener, and the toolbar setup.
        if ((dirtyFlags and 0x100L) != 0L) {
            with(divider) {
                setOnClickListener(mClickListener)
            }
            TextBindings.setTextWatcher(codeInput, mTextListener)
            with(submitButton) {
                setOnClickListener(mNavigateListener)
            }
            p_2.B(toolbar, 2131230983, toolbar, "toolbarLayout")
            p_2.x(toolbar, 2132019254, toolbar, "toolbarLayout", "title")
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
            with(iconView) {
                // The flag drawable is looked up from the ISO code and set over a fixed background
                // drawable.
                val flagResId = CountryUtils.getFlagResId(context, isoCode!!)
                background = ResourceCompat.getDrawable(context, 2131231237)
                setImageResource(flagResId)
            }
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            TextBindings.setText(codeInput, codeText)
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            with(codeInputLayout) {
                this@with.isEnabled = codeEnabled
            }
        }
        // The submit button gets the active state, the loading state and a string resource in one
        // call.
        if (buttonFlags != 0L) {
            with(submitButton) {
                setLoadingState(submitActive, loading, resources.getString(2132019244))
            }
        }
        // The mask matches the one used to build onBackClick. This pass always rebuilds the
        // listener from that lambda when the fragment is present.
        if ((dirtyFlags and 0x140L) != 0L) {
            with(toolbar) {
                setNavigationIconClickListener(NavigationClickListener(1, onBackClick!!))
            }
        }
    }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
