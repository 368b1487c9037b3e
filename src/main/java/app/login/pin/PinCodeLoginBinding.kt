/*
 * Binds the PIN login screen's views to the view model's login flow and routes clicks from the
 * keyboard's two buttons. The constructor maps five tagged views, and invalidateAll schedules a
 * full first pass. executeBindings reads the flow's error, loading, keyboard state and retry
 * listener. It registers the error and loading observables at slots 0 and 1, so that onFieldChange
 * can set dirty bits that limit which parts of the next pass run. Clicks arrive in onClick by
 * source id, and viewModel is read afresh at the start of each pass.
 */
package app.login.pin

import app.pin.login.PinCodeLoginSetup
import app.pin.login.PinCodeLoginStep
import app.pin.login.BiometryLoginViewModel
import app.dialog.model.DialogModel
import df.b_2 as CompletableChain
import app.functions.FunctionAdapter
import app.popup.PopupButton
import app.ui.common.BindingAdapters
import app.ui.common.showConfirmationDialog
import app.databinding.fields.NonNullObservableField
import app.extensions.BooleanExtensionKt
import databinding.listeners.ClickCallback as OnItemClickListener
import androidx.databinding.DataBindingComponent
import app.events.ClickEvents
import databinding.listeners.ClickListener
import biometry.BiometryCheckController
import keyboard.PinKeyboardState
import androidx.databinding.ViewDataBinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean

import com.pritatec.core.ui.error.GeneralErrorView
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity
import androidx.databinding.d

/**
 * The 2 passed to ViewDataBinding is the number of observable slots, matching the two
 * updateRegistration indexes (0 and 1) used in executeBindings.
 */
class PinCodeLoginBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>,
) : ViewDataBinding(bindingComponent, root, 2), OnItemClickListener {

    /**
     * mapBindings collects five views from root into the array whose indexes the fields below
     * read; index 0 is the root ConstraintLayout.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)
    )

    @JvmField
    var activity: PinCodeLoginActivity? = null

    @JvmField
    var viewModel: BiometryLoginViewModel? = null

    @JvmField
    val titleView: TextView = bindings[2] as TextView

    @JvmField
    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout

    /** The root layout, under the name the activity gives it for its edge-to-edge insets. */
    val container: ConstraintLayout get() = rootLayout

    @JvmField
    val logoView: ImageView = bindings[1] as ImageView

    @JvmField
    val keyboardView: PinKeyboardView = bindings[3] as PinKeyboardView

    // Dirty flags: 0x1 error, 0x2 loading, 0x10 everything.
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val errorView: GeneralErrorView

    /**
     * Source id 2; it is set on the keyboard's biometry button, so its click runs the biometry
     * branch of onClick.
     */
    @JvmField
    val mCallback2: ClickListener

    /**
     * Source id 1; it is set on the keyboard's action view, so its click opens the confirmation
     * dialog.
     */
    @JvmField
    val mCallback3: ClickListener

    /**
     * Each mapped view's tag is cleared and the root is tagged with this binding. invalidateAll
     * runs last, so the first pass binds every view and installs both click listeners.
     */
    init {
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        titleView.setTag(null)
        rootLayout.setTag(null)
        logoView.setTag(null)
        errorView = bindings[4] as GeneralErrorView
        errorView.setTag(null)
        keyboardView.setTag(null)

        setRootTag(root)
        mCallback2 = ClickListener(this, 2)
        mCallback3 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * This overwrites the flags rather than ORing into them: 0x10 alone is enough, because every
     * mask tested in executeBindings includes that bit.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * The data binding runtime calls this when a registered observable changes. localFieldId is
     * the slot given to updateRegistration (0 for error, 1 for loading), and returning true makes
     * the runtime schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeLoginStateError(observable as NonNullObservableField<*>?, fieldId)
            1 -> return onChangeLoginStateLoading(observable as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeLoginStateError(error: NonNullObservableField<*>?, fieldId: Int): Boolean {
        // Only a whole-object change marks the error bit; any other fieldId is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onChangeLoginStateLoading(loading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    /**
     * sourceId comes from the two ClickListener instances: 1 for the action view, 2 for the
     * biometry button. Case 1 does nothing without an activity, and case 2 does nothing without a
     * viewModel.
     */
    override fun onClick(view: View, sourceId: Int) {
        when (sourceId) {
            1 -> {
                val activity = this.activity
                if (activity != null) {
                    // These are the callbacks for the confirm button and for dismissal, told apart
                    // by their second argument.
                    val onPositive = PinCodeLoginSetup(activity, 1)
                    val onDismiss = PinCodeLoginSetup(activity, 2)
                    val string: String = activity.getString(2132018635)
                    val string2: String = activity.getString(2132018928)
                    val positiveButton = PopupButton(string2) { onPositive() }
                    val string3: String = activity.getString(2132018918)
                    showConfirmationDialog(
                        activity, string, null, positiveButton,
                        PopupButton(string3), true, { onDismiss() }, false
                    )
                }
            }

            2 -> {
                val activity = this.activity
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val biometryUseCase: BiometryCheckController = viewModel.biometryUseCase
                    val signatureSingle = biometryUseCase.requestBiometryAuth(activity!!)
                    val onSigned = PinCodeLoginStep(viewModel, 7)
                    val signedItem = FunctionAdapter(onSigned, 25)
                    // The biometry result is chained to the step callback and subscribed at once,
                    // and the disposable is handed to the view model through addDisposable.
                    val disposable = CompletableChain(8, signatureSingle, signedItem).subscribe()
                    viewModel.addDisposable(disposable)
                }
            }
        }
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives during this pass sets
     * fresh bits for the next pass. For example, if only the loading observable fired, flags is
     * 0x2. That matches 0x1b and 0x1a but not 0x19 or 0x18, so only the loading registration and
     * errorView.setLoading run.
     */
    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val viewModel = this.viewModel
        var contentVisible = false
        var dialogVisible = false
        var isLoading = false
        var errorModel: DialogModel? = null
        var tryAgainClick: ClickEvents? = null
        var viewState: PinKeyboardState? = null

        // Registration is redone on each read, so a new loginFlow or a replaced observable is
        // watched in the same slot.
        if ((flags and 0x1bL) != 0L) {
            val loginState = viewModel?.loginFlow
            if ((flags and 0x19L) != 0L) {
                // read loginState.error
                val error = loginState?.error
                updateRegistration(0, error)
                errorModel = if (error != null) {
                    error.get() as DialogModel?
                } else {
                    null
                }
                if (errorModel != null) {
                    dialogVisible = errorModel.visible
                }
                // Content and error view are exclusive: a visible error model hides the title,
                // logo and keyboard. A null field or model leaves dialogVisible false, so the
                // content shows.
                contentVisible = !dialogVisible
            }
            if ((flags and 0x18L) != 0L && loginState != null) {
                tryAgainClick = loginState.tryAgainClicks
                viewState = loginState.pinKeyboard
            }
            if ((flags and 0x1aL) != 0L) {
                // read loginState.loading
                val loading = loginState?.loading
                updateRegistration(1, loading)
                if (loading != null) {
                    isLoading = loading.d
                }
            }
        }
        if ((flags and 0x19L) != 0L) {
            mBindingComponent.javaClass
            BooleanExtensionKt.visible(titleView, contentVisible)
            mBindingComponent.javaClass
            BooleanExtensionKt.visible(logoView, contentVisible)
            mBindingComponent.javaClass
            // A null model is not passed to bindModel; dialogVisible is false in that case, so
            // errorView is hidden.
            if (errorModel != null) {
                errorView.bindModel(errorModel)
            }
            mBindingComponent.javaClass
            BooleanExtensionKt.visible(errorView, dialogVisible)
            mBindingComponent.javaClass
            BooleanExtensionKt.visible(keyboardView, contentVisible)
        }
        if ((flags and 0x1aL) != 0L) {
            mBindingComponent.javaClass
            errorView.setLoading(isLoading)
        }
        if ((flags and 0x18L) != 0L) {
            mBindingComponent.javaClass
            // The retry listener is applied only when the flow provides one.
            if (tryAgainClick != null) {
                errorView.setTryAgainClickListener(tryAgainClick)
            }
            mBindingComponent.javaClass
            keyboardView.setState(viewState!!)
        }
        // Listeners are installed only on a full pass with bit 0x10, which only invalidateAll
        // sets.
        if ((flags and 0x10L) != 0L) {
            mBindingComponent.javaClass
            keyboardView.action.setOnClickListener(mCallback3)
            mBindingComponent.javaClass
            keyboardView.biometryBtn.setOnClickListener(mCallback2)
        }
    }

    /**
     * This is true from construction until the first executeBindings, and again whenever
     * onFieldChange has set a bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
