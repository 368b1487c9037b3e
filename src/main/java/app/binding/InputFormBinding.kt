/*
 * Binds an input form row (icon, text input layout with its edit text, and action button) to a
 * FieldUiModel. The model's three observables (text, enabled, errorText) are registered as local
 * fields 0 to 2. A change to any of them sets one dirty bit, so the next executeBindings refreshes
 * only the views that observable feeds. Bit 0x20, set by invalidateAll and once from the
 * constructor, refreshes everything and installs the text listener. Assigning viewState sets no
 * bit, so invalidateAll must follow it.
 */
package app.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.databinding.fields.NonNullObservableField
import app.ui.common.UiComponents
import app.ui.common.WalletComposables
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBindings
import androidx.databinding.s
import androidx.databinding.DataBindingComponent
import field.FieldUiModel

class InputFormBinding(bindingComponent: DataBindingComponent, views: Array<View>) : ViewDataBinding(bindingComponent, views[0], 3) {
    /**
     * Bits: 0x1 text changed, 0x2 enabled changed, 0x4 error text changed, 0x20 full refresh. The
     * -1 start value is replaced by invalidateAll in init.
     */
    var mDirtyFlags: Long = -1
    val imageView: ImageView
    val inputEditText: TextInputEditText
    val inputLayout: TextInputLayout
    val actionButton: Button
    var viewState: FieldUiModel? = null
    val mCallback18: InverseBindingListener

    init {
        // The four mapped views come back indexed as 0 icon, 1 action button, 2 input layout, 3
        // edit text.
        val os = ViewDataBindings.mapBindings(bindingComponent, views, 4, null, null)
        this.imageView = os[0] as ImageView
        this.inputEditText = os[3] as TextInputEditText
        this.inputLayout = os[2] as TextInputLayout
        this.actionButton = os[1] as Button
        // The edited text goes back into the view state's text.
        this.mCallback18 = InverseBindingListener { viewState?.text?.s(WalletComposables.getTextString(inputEditText)) }
        // Throws during construction when no binding component was passed, instead of failing
        // later inside executeBindings.
        ensureBindingComponentIsNotNull(UiComponents::class.java)
        imageView.setTag(null)
        inputEditText.setTag(null)
        inputLayout.setTag(null)
        actionButton.setTag(null)
        // Tags the root views with this binding so that the binding can be found again from them.
        setRootTag(views)
        invalidateAll()
    }

    /** Public so that the binding that includes this one can schedule its rebind. */
    public override fun requestRebind() = super.requestRebind()

    public override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x20 }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags == 0L) false else true; }
    }

    /**
     * Local field ids match the updateRegistration slots in executeBindings: 0 text, 1 enabled, 2
     * errorText. Any other id is ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewState((`object` as NonNullObservableField<*>), fieldId)
            }
            1 -> {
                return onChangeViewStateEnabledObservable(`object` as ObservableBoolean, fieldId)
            }
            2 -> {
                return onChangeViewStateErrorTextObservableField((`object` as NonNullObservableField<*>), fieldId)
            }
        }
        return false
    }

    private fun onChangeViewState(viewState: NonNullObservableField<*>, fieldId: Int): Boolean {
        // Only fieldId 0, the whole-object change, marks the bit. Returning true lets the base
        // class schedule a rebind.
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
                return true
            }
        }
        return false
    }

    private fun onChangeViewStateEnabledObservable(viewStateEnabledObservable: ObservableBoolean, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
                return true
            }
        }
        return false
    }

    private fun onChangeViewStateErrorTextObservableField(
            viewStateErrorTextObservableField: NonNullObservableField<*>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var viewStateBoolean = false
        var viewStateIconRes = 0
        var viewStateText: String? = null
        var viewStateErrorText: String? = null
        var viewStateTitle: String? = null
        var viewStatePlaceholder: String? = null
        var dataFromArguments = 0L
        synchronized(this) {
            dataFromArguments = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewState = this.viewState
        // 0x2f covers every bit, so the model is read on any change. Each block re-reads and
        // re-registers only its own observable, so after viewState is swapped and fully refreshed,
        // the listeners follow the new fields.
        if (dataFromArguments and 0x2fL != 0L) {
            // Title, icon and placeholder are plain values and are refreshed only by a full
            // refresh. With a null viewState they stay null and 0.
            if (dataFromArguments and 0x28L != 0L && viewState != null) {
                viewStateTitle = viewState.title
                viewStateIconRes = viewState.iconRes
                viewStatePlaceholder = viewState.placeholder
            }
            if (dataFromArguments and 0x29L != 0L) {
                val viewStateRates = viewState?.text
                updateRegistration(0, viewStateRates)
                viewStateText = if (viewStateRates != null) viewStateRates.get() as String? else null
            }
            if (dataFromArguments and 0x2aL != 0L) {
                val viewStateEnabled = viewState?.enabled
                updateRegistration(1, viewStateEnabled)
                viewStateBoolean = if (viewStateEnabled != null) viewStateEnabled.get() else false
            }
            if (dataFromArguments and 0x2cL != 0L) {
                val viewStateErrorField = viewState?.errorText
                updateRegistration(2, viewStateErrorField)
                viewStateErrorText = if (viewStateErrorField != null) viewStateErrorField.get() as String? else null
            }
        }
        if (dataFromArguments and 0x28L != 0L) {
            imageView.setImageResource(viewStateIconRes)
            inputLayout.setHint(viewStatePlaceholder)
            WalletComposables.setTextIfChanged(actionButton, viewStateTitle)
        }
        if (dataFromArguments and 0x29L != 0L) {
            WalletComposables.setTextIfChanged(inputEditText, viewStateText)
        }
        // Only a full refresh reaches this, so rebinds caused by typed text do not set the
        // listener again.
        if (dataFromArguments and 0x20L != 0L) {
            WalletComposables.setTextChangedListener(inputEditText, mCallback18)
        }
        if (dataFromArguments and 0x2aL != 0L) {
            inputLayout.setEnabled(viewStateBoolean)
        }
        if (dataFromArguments and 0x2cL != 0L) {
            // A null error becomes an empty string and leaves the error area disabled. A non-empty
            // message such as one of 9 characters is set and enables it, while "" is set but keeps
            // it disabled.
            inputLayout.setError(if (viewStateErrorText == null) "" else viewStateErrorText)
            inputLayout.setErrorEnabled(viewStateErrorText != null && viewStateErrorText.length > 0)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
