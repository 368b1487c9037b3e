/*
 * Binds the e-mail sign-up screen to its view model's state fields (buttonEnabled, loading, email,
 * errorText) and handles the submit click. Dirty bits in trueMaxTotal drive rebinding:
 * onFieldChange sets one bit per observed field, invalidateAll sets the full-rebind bit 64, and
 * executeBindings takes and clears the bits, then refreshes only the views whose masks match. On
 * submit, the e-mail is validated; if it is valid, a preregistration call and a countries fetch
 * run together. Their results combine into PersonalInfoArgs, which goes to the view model's
 * callbacks.
 */
package app.signup.binding

import io.reactivex.rxjava3.core.Single
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.ui.handler.ClickHandler
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import android.view.LayoutInflater
import androidx.databinding.DataBindingComponent
import app.signup.email.EnterEmailViewModel
import app.signup.email.EnterEmailViewModelCallback
import app.ui.common.AppUiHelpers
import app.ui.common.UiComponents
import app.ui.common.WalletComposables
import observers.CallbackObserver
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.signup.ui.email.EnterEmailFragment
import databinding.listeners.ClickListener
import com.pritatec.signup.ui.personal.PersonalInfoArgs
import io.reactivex.rxjava3.functions.Consumer
import io.realm.internal.p_2
import ui.state.NavigationClickListener

class EnterEmailFragmentBinding private constructor(component: DataBindingComponent?, rootElement: View, dataNodes: Array<Any?>) :
        ViewDataBinding(component, rootElement, 4), ClickHandler {
    /**
     * Created on the first pass that has a fragment and bit 16 or 64 set, then reused; its target
     * is reset to the current fragment on each such pass.
     */
    var backClickHandler: NavigationClickListener? = null
    var fragment: EnterEmailFragment? = null
    var viewModel: EnterEmailViewModel? = null
    /**
     * mapBindings collects 7 nodes: index 0 is the root FrameLayout and indexes 1 to 6 are the
     * named views below.
     */
    val submitButton: PreloaderButton = dataNodes[6] as PreloaderButton
    val termsTextView: TextView = dataNodes[5] as TextView
    val privacyTextView: TextView = dataNodes[4] as TextView
    val emailInput: TextInputEditText = dataNodes[3] as TextInputEditText
    val emailInputLayout: TextInputLayout = dataNodes[2] as TextInputLayout
    val toolbarLayout: ToolbarLayout = dataNodes[1] as ToolbarLayout
    /** Writes the typed e-mail back into the view model's state. */
    val containerCallback = InverseBindingListener { viewModel?.state?.email?.set(emailInput.text ?: "") }
    /**
     * Pending dirty bits: 1 buttonEnabled, 2 email, 4 loading, 8 errorText, 16 fragment-dependent,
     * 32 in every view-model mask, 64 full rebind; 0 means nothing pending. Reads and writes
     * happen under synchronized(this).
     */
    var trueMaxTotal: Long = -1L
    /**
     * Built with this binding and id 1 and attached to the submit button only on a full rebind.
     */
    val buttonCallback: ClickListener

    constructor(component: DataBindingComponent?, rootElement: View) :
            this(component, rootElement, mapBindings(component, rootElement, 7, null, null))

    /**
     * Clearing the view tags and setting the root tag must happen before invalidateAll.
     * buttonCallback is also assigned first, because the first pass (bit 64) attaches it to the
     * button.
     */
    init {
        // Fails early if no DataBindingComponent supplies the AppUiHelpers adapters.
        ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        submitButton.tag = null
        termsTextView.tag = null
        privacyTextView.tag = null
        emailInput.tag = null
        (dataNodes[0] as FrameLayout).tag = null
        emailInputLayout.tag = null
        toolbarLayout.tag = null
        setRootTag(rootElement)
        buttonCallback = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (trueMaxTotal != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 64 is part of every mask tested in executeBindings, so this one bit refreshes every view and
     * listener on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            trueMaxTotal = 64L
        }
        requestRebind()
    }

    /**
     * The local ids match the updateRegistration ids in executeBindings: 0 buttonEnabled, 1 email,
     * 2 loading, 3 errorText. Only fieldId 0 (a whole-field change) marks a bit and asks for a
     * rebind; any other id or local id returns false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val location = observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        trueMaxTotal = trueMaxTotal or 1L
                        return true
                    }
                }
            }
            1 -> {
                val location = observable as NonNullObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        trueMaxTotal = trueMaxTotal or 2L
                        return true
                    }
                }
            }
            2 -> {
                val location = observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        trueMaxTotal = trueMaxTotal or 4L
                        return true
                    }
                }
            }
            3 -> {
                val location = observable as NonNullObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        trueMaxTotal = trueMaxTotal or 8L
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun executeBindings() {
        // The bits are swapped out under the lock. A field that changes during this pass therefore
        // sets fresh bits for the next pass instead of being cleared unseen.
        val originalFlags = synchronized(this) {
            val flags = trueMaxTotal
            trueMaxTotal = 0L
            flags
        }

        val activity: EnterEmailFragment? = fragment
        val view: EnterEmailViewModel? = viewModel
        // 0x50 is bits 16 and 64, so the back handler is refreshed on a full rebind or a fragment
        // change.
        val fragmentFlags = originalFlags and 0x50L
        var authenticationBackClickHandler: NavigationClickListener? = null

        if (fragmentFlags != 0L && activity != null) {
            authenticationBackClickHandler = backClickHandler
            if (authenticationBackClickHandler == null) {
                authenticationBackClickHandler = NavigationClickListener(23)
                backClickHandler = authenticationBackClickHandler
            }
            authenticationBackClickHandler.target = activity
        }

        // This value is only passed to setLinkifiedText, which runs only when bit 64 is set, so
        // the 0 branch is never used by a call.
        val errorResourceId = if (originalFlags and 0x40L != 0L) 2131100661 else 0

        var buttonEnabled = false
        var isLoading = false
        var isEnabled = false
        var email: CharSequence? = null
        var errorMessage: CharSequence? = null

        // 0x6f is bits 1, 2, 4, 8, 32 and 64, so state is read if any field changed, on bit 32, or
        // on a full rebind.
        if (originalFlags and 0x6fL != 0L) {
            val state = view?.state

            if (originalFlags and 0x65L != 0L) {
                val enabledField = state?.buttonEnabled
                val loadingField = state?.loading
                // Re-registering on each pass moves the listener to whatever field object the
                // current state holds; a null field drops the registration.
                updateRegistration(0, enabledField)
                updateRegistration(2, loadingField)
                buttonEnabled = enabledField?.get() ?: false
                isLoading = loadingField?.get() ?: false
                // The input is locked while a request is running
                isEnabled = if (originalFlags and 0x64L != 0L) !isLoading else false
            }

            if (originalFlags and 0x62L != 0L) {
                val emailField = state?.email
                updateRegistration(1, emailField)
                email = emailField?.get()
            }

            if (originalFlags and 0x68L != 0L) {
                val errorField = state?.errorText
                updateRegistration(3, errorField)
                errorMessage = errorField?.get()
            }
        }

        // Click listener, linkified terms and privacy texts, text watcher and toolbar are set only
        // on full rebinds, not on each field change.
        if (originalFlags and 0x40L != 0L) {
            this.submitButton.setOnClickListener(buttonCallback)
            UiComponents.setLinkifiedText(this.termsTextView,
                    this.termsTextView.resources.getString(2132019020),
                    errorResourceId)
            UiComponents.setLinkifiedText(this.privacyTextView,
                    this.privacyTextView.resources.getString(2132019019),
                    errorResourceId)
            WalletComposables.setTextWatcher(this.emailInput, this.containerCallback)
            p_2.B(toolbarLayout, 2131230983, toolbarLayout, "toolbarLayout")
            p_2.x(toolbarLayout, 2132018381, toolbarLayout, "toolbarLayout", "title")
        }

        // The button gets enabled, loading and its label together, so a change in either
        // buttonEnabled or loading re-applies all three.
        if (originalFlags and 0x65L != 0L) {
            val buttonText = submitButton.resources.getString(2132018912)
            submitButton.setLoadingState(buttonEnabled, isLoading, buttonText)
        }

        if (originalFlags and 0x62L != 0L) {
            WalletComposables.setTextIfChanged(this.emailInput, email)
        }

        if (originalFlags and 0x64L != 0L) {
            this.emailInputLayout.isEnabled = isEnabled
        }

        // A null error becomes "" and disables the error state. For example, errorText "Invalid"
        // shows the error, while null or "" clears it.
        if (originalFlags and 0x68L != 0L) {
            val layoutKTX: TextInputLayout = this.emailInputLayout
            layoutKTX.error = errorMessage ?: ""
            layoutKTX.isErrorEnabled = errorMessage != null && errorMessage.length > 0
        }

        if (fragmentFlags != 0L) {
            toolbarLayout.setNavigationIconClickListener(authenticationBackClickHandler!!)
        }
    }

    /**
     * Both arguments are ignored and nothing happens without a view model. errorText is set from
     * the validation result before checking validity, so a valid input also overwrites any earlier
     * error.
     */
    override fun onClick(view: View, actionCallBack: Int) {
        viewModel?.run {
            val emailInput = state.email.get().toString()
            val result = validator.validate(emailInput)
            state.errorText.set(result.error)

            if (result.valid) {
                state.loading.set(true)
                val email = state.email.get().toString()
                // Preregisters the entered e-mail; a failure goes through the global error handler first
                val service = signupRepository.apiClient
                val requestHelper = service.apiHelper
                val body = mapOf("email" to email)
                val preregister = requestHelper.transform(service.apiConfig.preregisterUser(requestHelper.headerValue(), body))
                    .onErrorResumeNext { signupRepository.globalErrorHandler.handleError(it).andThen(Single.error(it)) }
                val loginOnIo = preregister.subscribeOn(schedulers.ioScheduler())
                val countries = countriesRepository.getCountries()
                // Both streams run on the io scheduler. The pair becomes the next step's arguments, and
                // observation switches to the main thread.
                val countriesOnIo = countries.map { it.countries }.subscribeOn(schedulers.ioScheduler())
                // Single.zip emits only when both succeed; if either fails, the combined single
                // fails. The lambda reverses the order, passing the country list first and the
                // preregistration result second.
                val combined = Single.zip(loginOnIo, countriesOnIo) { preregistration, list -> PersonalInfoArgs(list, preregistration) }
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.mainThreadScheduler())
                val observer = CallbackObserver<PersonalInfoArgs>(
                    Consumer { EnterEmailViewModelCallback(this, 3)(it) },
                    Consumer { EnterEmailViewModelCallback(this, 1)(it) }
                )
                combined.subscribe(observer)
                // The observer is handed to the view model's addDisposable along with subscribing.
                addDisposable(observer)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /** Inflates the screen's layout unattached and binds it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EnterEmailFragmentBinding =
            EnterEmailFragmentBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(app.R.layout.enter_email_fragment, null, false))
    }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
