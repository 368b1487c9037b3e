/*
 * Binds an AmountFieldState to a Material text input row: a title showing the currency name, a
 * TextInputLayout with hint and box stroke colors, and a TextInputEditText for the amount. Six
 * observables are registered under local field ids 0 to 5. Each change ORs its bit into
 * mDirtyFlags, and invalidateAll sets 0x100 for a full refresh. executeBindings takes and clears
 * the flags, re-reads only the dirty observables, turns the error flag into hint and stroke
 * colors, and updates the views. Edits flow back to viewModel.amount through listener, and
 * incoming amount text replaces the field only when it differs.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.amount.AmountFieldState
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBindings
import app.ui.common.TextBindingAdapters as TextInputBindingAdapters
import app.ui.common.setTextWatcher
import app.ui.common.WalletComposables
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.databinding.d

/**
 * views[0] is the root view. The 6 matches the local field ids that onFieldChange handles.
 */
class InputFieldBinding(bindingComponent: DataBindingComponent, views: Array<View>) :
        ViewDataBinding(bindingComponent, views[0], 6) {

    val container: View
    val titleView: TextView
    val editText: TextInputEditText
    val inputLayout: TextInputLayout
    /**
     * Copies the edit text into viewModel.amount on each change. Nothing is written while
     * viewModel is null.
     */
    val listener = InverseBindingListener { viewModel?.let { it.amount.set(WalletComposables.getTextString(editText)) } }

    /**
     * Guarded by synchronized(this). Bits 0x1 to 0x20 follow local field ids 0 to 5 (hint,
     * enabled, amount, maxLength, error, currencyName), and 0x100 is the full refresh. Bits from
     * 0x200 upward are only derived during executeBindings.
     */
    var mDirtyFlags = -1L

    var viewModel: AmountFieldState? = null

    init {
        // mapBindings returns the views by index: 0 is the container, 1 the input layout, 2 the
        // edit text and 3 the title. The casts below depend on this order.
        val bindings = ViewDataBinding.mapBindings(bindingComponent, views, 4, null, null)
        val containerView = bindings[0] as View
        val titleTextView = bindings[3] as TextView
        val amountEditText = bindings[2] as TextInputEditText
        val amountInputLayout = bindings[1] as TextInputLayout
        this.ensureBindingComponentIsNotNull(TextInputBindingAdapters::class.java)
        container = containerView
        container.setTag(null)
        titleView = titleTextView
        titleView.setTag(null)
        editText = amountEditText
        editText.setTag(null)
        inputLayout = amountInputLayout
        inputLayout.setTag(null)

        setRootTag(views)
        this.invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Setting 0x100 alone forces a full refresh, because every view-update mask below
            // includes it.
            mDirtyFlags = 256L
        }
        requestRebind()
    }

    /** @inheritDoc  */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /** @inheritDoc  */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // The ids must match the updateRegistration ids in executeBindings. Their order differs
        // from DecimalFieldBinding: here the hint is 0 and error is 4.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelAmountHint(observable as androidx.databinding.ObservableField<String>?, fieldId)
            }
            1 -> {
                return onChangeViewModelEnabled(observable as androidx.databinding.ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeViewModelAmount(observable as NonNullObservableField<String>?, fieldId)
            }
            3 -> {
                return onChangeViewModelMaxLength(observable as androidx.databinding.ObservableInt?, fieldId)
            }
            4 -> {
                return onChangeViewModelError(observable as androidx.databinding.ObservableBoolean?, fieldId)
            }
            5 -> {
                return onChangeViewModelCurrencyName(observable as NonNullObservableField<String>?, fieldId)
            }
        }
        return false
    }

    /**
     * Reacts only to fieldId 0, the whole-object change id, by setting 0x1. The five handlers
     * below do the same with 0x2 through 0x20.
     */
    private fun onChangeViewModelAmountHint(viewModelAmountHint: androidx.databinding.ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelEnabled(viewModelEnabled: androidx.databinding.ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelAmount(viewModelAmount: NonNullObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelMaxLength(viewModelMaxLength: androidx.databinding.ObservableInt?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelError(viewModelError: androidx.databinding.ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCurrencyName(viewModelCurrencyName: NonNullObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /** @inheritDoc  */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are read and zeroed under the lock, so changes made during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // localize variables for thread safety
        val viewModel: AmountFieldState? = this.viewModel
        // Error stroke color resource. It is set to 0 below unless the error-true bit 0x400 was
        // set.
        var errorColorRes = 2131100615
        var viewModelCurrencyNameRGetValue: String? = null
        val viewModelAmountHintRGetValue: String?
        val viewModelEnabledD: Boolean
        val viewModelAmountRGetValue: String?
        val viewModelMaxLengthD: Int
        val viewModelErrorDBoolean: Boolean
        val hintTextColor: Int

        // 0x1bf covers the six field bits plus 0x80 and 0x100. Without any of them, every value
        // keeps its default.
        if ((dirtyFlags and 0x1bfL) != 0L) {
            if ((dirtyFlags and 0x181L) != 0L) {
                val viewModelAmountHint = if (viewModel != null) viewModel.amountHint else null
                updateRegistration(0, viewModelAmountHint)
                viewModelAmountHintRGetValue = if (viewModelAmountHint != null) viewModelAmountHint.get() else null
            } else {
                viewModelAmountHintRGetValue = null
            }
            if ((dirtyFlags and 0x182L) != 0L) {
                val viewModelEnabled = if (viewModel != null) viewModel.enabled else null
                updateRegistration(1, viewModelEnabled)
                viewModelEnabledD = if (viewModelEnabled != null) viewModelEnabled.d else false
            } else {
                viewModelEnabledD = false
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                val viewModelAmount = if (viewModel != null) viewModel.amount else null
                updateRegistration(2, viewModelAmount)
                viewModelAmountRGetValue = if (viewModelAmount != null) viewModelAmount.r() as String? else null
            } else {
                viewModelAmountRGetValue = null
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                val viewModelMaxLength = if (viewModel != null) viewModel.maxLength else null
                updateRegistration(3, viewModelMaxLength)
                viewModelMaxLengthD = if (viewModelMaxLength != null) viewModelMaxLength.d else 0
            } else {
                viewModelMaxLengthD = 0
            }
            val errorDirtyFlags = dirtyFlags and 0x190L
            if (errorDirtyFlags != 0L) {
                val viewModelError = if (viewModel != null) viewModel.error else null
                updateRegistration(4, viewModelError)
                viewModelErrorDBoolean = if (viewModelError != null) viewModelError.d else false
                if (errorDirtyFlags != 0L) {
                    // Error true sets 0x1400 and false sets 0xa00. Of these bits, only 0x400
                    // (true) and 0x200 (false) are read below, where they choose the stroke color.
                    dirtyFlags = if (viewModelErrorDBoolean) dirtyFlags or 0x1400L else dirtyFlags or 0xa00L
                }
                // The hint color is resolved immediately from one of two color resources. The
                // error case uses the same resource as errorColorRes.
                hintTextColor = if (viewModelErrorDBoolean) ViewDataBindings.getColorFromResource(inputLayout, 2131100615) else ViewDataBindings.getColorFromResource(inputLayout, 2131100661)
            } else {
                hintTextColor = 0
                viewModelErrorDBoolean = false
            }
            if ((dirtyFlags and 0x1a0L) != 0L) {
                val viewModelCurrencyName = if (viewModel != null) viewModel.currencyName else null
                updateRegistration(5, viewModelCurrencyName)
                // A null currencyName observable leaves the title text null.
                if (viewModelCurrencyName != null) {
                    viewModelCurrencyNameRGetValue = viewModelCurrencyName.r() as String?
                }
            }
        } else {
            viewModelEnabledD = false
            viewModelMaxLengthD = 0
            hintTextColor = 0
            viewModelErrorDBoolean = false
            viewModelCurrencyNameRGetValue = null
            viewModelAmountHintRGetValue = null
            viewModelAmountRGetValue = null
        }
        // When error is false, 0x200 gives the default stroke resource. When error is true, 0x400
        // keeps errorColorRes, which then replaces the default. When the error bits are not dirty
        // the resource ends up 0, but no stroke update runs.
        var boxStrokeColorRes = if ((dirtyFlags and 0x200L) != 0L) 2131099863 else 0
        if ((dirtyFlags and 0x400L) == 0L) {
            errorColorRes = 0
        }
        val errorDirty = dirtyFlags and 0x190L
        if (errorDirty != 0L) {
            if (viewModelErrorDBoolean) {
                boxStrokeColorRes = errorColorRes
            }
        } else {
            boxStrokeColorRes = 0
        }

        if ((dirtyFlags and 0x1a0L) != 0L) {
            WalletComposables.setTextIfChanged(this.titleView, viewModelCurrencyNameRGetValue)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            this.editText.setEnabled(viewModelEnabledD)
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            WalletComposables.setMaxLength(this.editText, viewModelMaxLengthD)
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            val editText = this.editText
            // only replace the text when it differs, keeping the cursor at the end
            if (editText.text.toString() != viewModelAmountRGetValue) {
                editText.setText(viewModelAmountRGetValue)
                val text: CharSequence? = editText.text
                editText.setSelection(text?.length ?: 0)
            }
        }
        // The text watcher is installed only on a full refresh (0x100), not on each field change.
        if ((dirtyFlags and 0x100L) != 0L) {
            setTextWatcher(this.editText, listener)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            this.inputLayout.setHint(viewModelAmountHintRGetValue)
        }
        if (errorDirty != 0L) {
            // The hint color and box stroke are both refreshed whenever error or a full refresh is
            // dirty.
            this.inputLayout.setHintTextColor(ColorStateList.valueOf(hintTextColor))
            val inputLayout = this.inputLayout
            val strokeColor = ViewDataBindings.getColorFromResource(inputLayout, boxStrokeColorRes)
            // The same color is given to focused, hovered, enabled and the empty state set, which
            // matches any state. The stroke therefore keeps one color whatever state the field is
            // in.
            val strokeColors = intArrayOf(strokeColor, strokeColor, strokeColor, strokeColor)
            val states = arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(android.R.attr.state_hovered),
                    intArrayOf(android.R.attr.state_enabled),
                    IntArray(0))
            inputLayout.setBoxStrokeColorStateList(ColorStateList(states, strokeColors))
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
