/*
 * Binds the OTP entry screen to its view model's state. A progress bar and the OTP input swap
 * visibility with the loading flag, and the pin code text is pushed into the input. Views come
 * from an eight-slot mapping, and two of them are handed to OtpBinding. The loading and pin code
 * observables are registered at slots 0 and 1, and their changes set dirty bits that limit which
 * part of executeBindings reruns. The back listener and the text watcher are installed only on a
 * full pass.
 */
package app.login.pin

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableBoolean

import androidx.databinding.DataBindingComponent
import app.databinding.fields.NonNullObservableField
import app.extensions.BooleanExtensionKt
import app.listeners.OnItemClickListener
import app.ui.common.BindingAdapters
import app.ui.common.WalletComposables as OtpBindingAdapters
import databinding.listeners.ClickListener
import dallerex.ChangeListener
import com.pritatec.core.ui.pincode.OtpEditText
import androidx.databinding.d

class PinCodeOtpBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>,
) : OtpBinding(bindingComponent, root, bindings[1] as ImageButton, bindings[2] as OtpEditText), OnItemClickListener {

    /**
     * sViewsWithIds places the four views that are found by id at indexes 4 to 7; indexes 0 to 3
     * are found by tag.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 8, null, sViewsWithIds
        )
    )

    /**
     * This is installed as otpInput's text watcher, and only on full passes.
     */
    @JvmField
    val otpTextChangedListener = ChangeListener(this, 6)

    // Dirty flags: 0x1 loading, 0x2 pin code, 0x10 everything.
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val progressBar: ProgressBar

    @JvmField
    val backClickListener: ClickListener

    init {
        // Views that are only bound by id still have their types checked.
        bindings[4] as ConstraintLayout
        bindings[5] as ImageView
        bindings[7] as TextView
        bindings[6] as TextView
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        actionButton.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        progressBar = bindings[3] as ProgressBar
        progressBar.setTag(null)
        otpInput.setTag(null)
        setRootTag(root)
        // This is attached to actionButton on the first full pass.
        backClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * The slots match the updateRegistration calls in executeBindings: 0 for loading, 1 for the
     * pin code. Returning true schedules a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangePinCodeStateLoading(observable as ObservableBoolean?, fieldId)
            1 -> return onChangePinCodeStatePinCode(observable as NonNullObservableField<String>?, fieldId)
        }
        return false
    }

    private fun onChangePinCodeStateLoading(loading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onChangePinCodeStatePinCode(pinCode: NonNullObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    /**
     * Ignores view and sourceId; with no fragment set, the click does nothing.
     */
    override fun onItemClick(view: View, sourceId: Int) {
        val fragment = this.fragment
        fragment?.navigateBack()
    }

    /**
     * Flags are copied and cleared under the lock before reading. For example, a loading change
     * alone gives flags 0x1. That matches 0x1b and 0x19 but not 0x1a or 0x10, so only visibility
     * is rebound and the text is not rewritten.
     */
    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var isLoading = false
        var otpInputVisible = false
        var pinCode: String? = null

        if ((flags and 0x1bL) != 0L) {
            val pinCodeState = viewModel?.state
            if ((flags and 0x19L) != 0L) {
                // read pinCodeState.loading
                val pinCodeStateLoading = pinCodeState?.loading
                updateRegistration(0, pinCodeStateLoading)
                if (pinCodeStateLoading != null) {
                    isLoading = pinCodeStateLoading.d
                }
                // otpInput is hidden and the progress bar shown while loading. With no view model
                // or state, isLoading stays false, so the input is visible.
                otpInputVisible = !isLoading
            }
            if ((flags and 0x1aL) != 0L) {
                // read pinCodeState.pinCode
                val pinCodeField = pinCodeState?.pinCode
                updateRegistration(1, pinCodeField)
                if (pinCodeField != null) {
                    pinCode = pinCodeField.get() as String?
                }
            }
        }
        if ((flags and 0x10L) != 0L) {
            actionButton.setOnClickListener(backClickListener)
            OtpBindingAdapters.setTextWatcher(otpInput, otpTextChangedListener)
        }
        if ((flags and 0x19L) != 0L) {
            mBindingComponent.javaClass
            BooleanExtensionKt.visible(progressBar, isLoading)
            mBindingComponent.javaClass
            BooleanExtensionKt.visible(otpInput, otpInputVisible)
        }
        // pinCode is null here when the state or its field is absent, and it is still passed to
        // setText.
        if ((flags and 0x1aL) != 0L) {
            OtpBindingAdapters.setText(otpInput, pinCode)
        }
    }

    /**
     * True right after construction (0x10) and after any observed change, until the next pass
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

    /**
     * Maps the views found by id to their array indexes for mapBindings.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.bodyCode, 4)
            sViewsWithIds.put(R.id.pinCodeLogo, 5)
            sViewsWithIds.put(R.id.bodyTitle, 6)
            sViewsWithIds.put(R.id.bodyDescription, 7)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
