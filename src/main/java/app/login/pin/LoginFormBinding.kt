/*
 * Binds the login form's views to a LoginPresenter's model and routes taps back to the presenter
 * and the fragment. Each observed model field owns one bit of dirtyFlags: local ids 0 to 5 map to
 * bits 0x1 to 0x20, and onFieldChange sets them. invalidateAll sets the full-bind bit 0x100 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, re-reads and
 * re-registers only the fields whose masks match, then writes the values into the views. The setup
 * under 0x100 wires watchers, click listeners and toolbar styling, and clicks come back through
 * onItemClick by id.
 */
package app.login.pin

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.databinding.fields.NonNullObservableField
import app.listeners.OnItemClickListener
import app.login.LoginPresenter
import app.ui.common.AppUiHelpers
import app.ui.common.FocusChangeListener
import app.ui.common.WalletComposables
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.login.auth.ui.login.LoginFragment
import databinding.listeners.ClickListener
import io.realm.internal.p_2
import navigation.openLink
import dallerex.ChangeListener
import ui.state.NavigationClickListener

/**
 * The 6 passed to ViewDataBinding is the count of observable local field ids, one for each branch
 * of onFieldChange.
 */
class LoginFormBinding private constructor(
    bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 6), OnItemClickListener {

    /**
     * mapBindings gathers the layout's 8 views into the array whose indices init reads.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null))

    private val rootLayout: LinearLayout
    val emailInput: TextInputEditText
    private val emailLayout: TextInputLayout
    private val forgotPasswordButton: Button
    private val loginButton: PreloaderButton
    val passwordInput: TextInputEditText
    private val passwordLayout: TextInputLayout
    val toolbar: ToolbarLayout
    private val emailWatcher = ChangeListener(this, 5)
    private val passwordWatcher = ChangeListener(this, 8)
    /**
     * Starts at -1, with every bit set, until init's invalidateAll narrows it to 0x100; every read
     * and write happens inside synchronized(this).
     */
    private var dirtyFlags: Long = -1
    /**
     * Ids 2 and 1 match the submit and forgot-password branches of onItemClick.
     */
    private val loginClickListener = ClickListener(this, 2)
    private val forgotClickListener = ClickListener(this, 1)
    var fragment: LoginFragment? = null
    /**
     * Kept between binds, so the toolbar keeps the same handler object, which is only re-pointed
     * at the current fragment.
     */
    private var mOldFragmentClickHandler: CloseHandler? = null
    var viewModel: LoginPresenter? = null

    /**
     * Each view is taken from its mapBindings slot and has its tag cleared. The root then gets its
     * tag, and invalidateAll schedules the first full bind.
     */
    init {
        ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        this.rootLayout = bindings[1] as LinearLayout
        this.rootLayout.setTag(null)
        this.emailInput = bindings[3] as TextInputEditText
        this.emailInput.setTag(null)
        this.emailLayout = bindings[2] as TextInputLayout
        this.emailLayout.setTag(null)
        this.forgotPasswordButton = bindings[6] as Button
        this.forgotPasswordButton.setTag(null)
        this.loginButton = bindings[7] as PreloaderButton
        this.loginButton.setTag(null)
        this.passwordInput = bindings[5] as TextInputEditText
        this.passwordInput.setTag(null)
        this.passwordLayout = bindings[4] as TextInputLayout
        this.passwordLayout.setTag(null)
        this.toolbar = bindings[0] as ToolbarLayout
        this.toolbar.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Sends a change in an observable to its handler by the local id under which executeBindings
     * registered it with updateRegistration (0 email error through 5 input enabled). An unknown id
     * returns false, so no rebind follows.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelEmailValidationError(observable as NonNullObservableField<*>?, fieldId)
            1 -> return onChangeViewModelPasswordText(observable as NonNullObservableField<*>?, fieldId)
            2 -> return onChangeViewModelLoading(observable as ObservableBoolean?, fieldId)
            3 -> return onChangeViewModelEmailText(observable as NonNullObservableField<*>?, fieldId)
            4 -> return onChangeViewModelPasswordValidationError(observable as NonNullObservableField<*>?, fieldId)
            5 -> return onChangeViewModelInputEnabled(observable as ObservableBoolean?, fieldId)
        }
        return false
    }

    /**
     * Each of these six handlers marks its own bit only for BR._all and returns true so a rebind
     * follows. Any other field id returns false and leaves the flags as they are. For example, an
     * email error change ORs in 0x1.
     */
    private fun onChangeViewModelEmailValidationError(
        viewModelEmailValidationError: NonNullObservableField<*>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0b00000001L }
            else -> return false
        }
        return true
    }

    private fun onChangeViewModelPasswordText(
        viewModelPasswordText: NonNullObservableField<*>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0b00000010L }
            else -> return false
        }
        return true
    }

    private fun onChangeViewModelLoading(
        viewModelLoading: ObservableBoolean?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0b00000100L }
            else -> return false
        }
        return true
    }

    private fun onChangeViewModelEmailText(
        viewModelEmailText: NonNullObservableField<*>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0b00001000L }
            else -> return false
        }
        return true
    }

    private fun onChangeViewModelPasswordValidationError(
        viewModelPasswordValidationError: NonNullObservableField<*>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0b00010000L }
            else -> return false
        }
        return true
    }

    private fun onChangeViewModelInputEnabled(
        viewModelInputEnabled: ObservableBoolean?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0b00100000L }
            else -> return false
        }
        return true
    }

    /**
     * Replaces all flags with 0x100. Every mask in executeBindings includes that bit, so the next
     * pass re-reads every field and repeats the view setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0b100000000L
        }
        requestRebind()
    }

    /**
     * True while any bit is set, that is, while a flagged change is still waiting for
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Id 1 (forgot password) logs an analytics event and then opens a link through the fragment.
     * Id 2 submits through the view model. Each does nothing while its target is null.
     */
    override fun onItemClick(view: View, clickId: Int) {
        when (clickId) {
            1 -> {
                fragment?.let {
                    it.analytics.tracker.logEvent(null, "authentication_forgot_tapped")
                    it.openLink(2132018135)
                }
            }
            2 -> { viewModel?.let { it.submit() } }
        }
    }

    /**
     * Example: after invalidateAll the flags are 0x100, so every block below runs. A later
     * email-text change sets only 0x8. Then 0x8 & 0x1bf and 0x8 & 0x188 are nonzero, so only the
     * email text is re-read and written, and the 0x100 setup is skipped.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear under the lock, so a change flagged during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val fragment = fragment
        val viewModel = viewModel
        // 0x140 covers the full-bind bit 0x100 and bit 0x40. The toolbar's navigation listener is
        // rebuilt only when one of them is set.
        val fragmentClickHandlerFlags = dirtyFlags and 0x140L
        val fragmentClickHandler: CloseHandler?
        if (fragmentClickHandlerFlags != 0L && fragment != null) {
            var handler = mOldFragmentClickHandler
            if (handler == null) {
                handler = CloseHandler()
                mOldFragmentClickHandler = handler
            }
            handler.fragment = fragment
            fragmentClickHandler = handler
        } else {
            fragmentClickHandler = null
        }
        var viewModelEmailValidationError: String? = null
        var viewModelPasswordText: String? = null
        var viewModelLoading = false
        var notViewModelLoading = false
        var viewModelEmailText: String? = null
        var viewModelPasswordValidationError: String? = null
        var viewModelInputEnabled = false
        // 0x1bf is the union of all the per-field masks, so the model is read only when some field
        // needs re-reading. Each inner block calls updateRegistration before get(), so the binding
        // listens to the field object the model holds at that moment.
        if (dirtyFlags and 0x1bfL != 0L) {
            val form = viewModel?.model
            if (dirtyFlags and 0x181L != 0L) {
                val emailError = form?.emailValidationError
                updateRegistration(0, emailError)
                viewModelEmailValidationError = emailError?.get() as String?
            }
            if (dirtyFlags and 0x182L != 0L) {
                val passwordText = form?.passwordText
                updateRegistration(1, passwordText)
                viewModelPasswordText = passwordText?.get() as String?
            }
            if (dirtyFlags and 0x184L != 0L) {
                val loading = form?.loading
                updateRegistration(2, loading)
                // A null model or field reads as not loading, and notViewModelLoading is always
                // the opposite value.
                viewModelLoading = loading?.get() ?: false
                notViewModelLoading = !viewModelLoading
            }
            if (dirtyFlags and 0x188L != 0L) {
                val emailText = form?.emailText
                updateRegistration(3, emailText)
                viewModelEmailText = emailText?.get() as String?
            }
            if (dirtyFlags and 0x190L != 0L) {
                val passwordError = form?.passwordValidationError
                updateRegistration(4, passwordError)
                viewModelPasswordValidationError = passwordError?.get() as String?
            }
            if (dirtyFlags and 0x1a0L != 0L) {
                val inputEnabled = form?.inputEnabled
                updateRegistration(5, inputEnabled)
                // A null model or field reads as disabled.
                viewModelInputEnabled = inputEnabled?.get() ?: false
            }
        }
        // Runs only on a full bind. The root becomes clickable and focusable in touch mode with a
        // focus listener, the two inputs get their watchers, the two buttons get their click
        // listeners, and the toolbar gets its styling and colours from resources.
        if (dirtyFlags and 0x100L != 0L) {
            rootLayout.setClickable(true)
            rootLayout.setFocusableInTouchMode(true)
            rootLayout.onFocusChangeListener = FocusChangeListener()
            WalletComposables.setTextWatcher(emailInput, emailWatcher)
            forgotPasswordButton.setOnClickListener(forgotClickListener)
            loginButton.setOnClickListener(loginClickListener)
            WalletComposables.setTextWatcher(passwordInput, passwordWatcher)
            p_2.B(toolbar, 2131230983, toolbar, "toolbarLayout")
            p_2.w(toolbar, 2131099858, toolbar, "toolbarLayout")
            p_2.x(toolbar, 2132017693, toolbar, "toolbarLayout", "title")
            toolbar.setToolbarTitleColor(getColorFromResource(toolbar, 2131100662))
            toolbar.setToolbarColor(getColorFromResource(toolbar, 2131100663))
        }
        if (dirtyFlags and 0x188L != 0L) {
            WalletComposables.setTextIfChanged(emailInput, viewModelEmailText)
        }
        if (dirtyFlags and 0x1a0L != 0L) {
            // Both input layouts follow the same inputEnabled flag.
            emailLayout.setEnabled(viewModelInputEnabled)
            passwordLayout.setEnabled(viewModelInputEnabled)
        }
        if (dirtyFlags and 0x181L != 0L) {
            // A null error becomes an empty string, and the error slot is enabled only for
            // non-empty text, so null or "" both clear and hide it.
            emailLayout.setError(viewModelEmailValidationError ?: "")
            emailLayout.setErrorEnabled(!viewModelEmailValidationError.isNullOrEmpty())
        }
        if (dirtyFlags and 0x184L != 0L) {
            // Both opposite loading flags are passed, with a label string read from resources.
            loginButton.setLoadingState(
                notViewModelLoading,
                viewModelLoading,
                loginButton.getResources().getString(2132018847)
            )
        }
        if (dirtyFlags and 0x182L != 0L) {
            WalletComposables.setTextIfChanged(passwordInput, viewModelPasswordText)
        }
        if (dirtyFlags and 0x190L != 0L) {
            passwordLayout.setError(viewModelPasswordValidationError ?: "")
            passwordLayout.setErrorEnabled(!viewModelPasswordValidationError.isNullOrEmpty())
        }
        // Set only when 0x140 matched, using the shared CloseHandler prepared above.
        if (fragmentClickHandlerFlags != 0L) {
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, fragmentClickHandler!!))
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

/** The toolbar's navigation-icon handler: it closes the login screen of the fragment it is bound to. */
private class CloseHandler : Function0<Unit> {
    /**
     * Re-pointed on each bind that rebuilds the toolbar listener; while it is null, invoke does
     * nothing.
     */
    var fragment: LoginFragment? = null

    override fun invoke() {
        fragment?.close()
    }
}
