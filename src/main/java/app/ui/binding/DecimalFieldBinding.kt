/*
 * Binds an AmountFieldState to a decimal amount row made of a container, a prefix label, a
 * NumberDecimalEditText and two message views. Each of the nine observables of the view model is
 * registered under a local field id. A change to one of them ORs that field's bit into
 * mDirtyFlags, and invalidateAll sets the 0x800 bit, which stands for a full refresh.
 * executeBindings takes and clears the flags under the lock, re-reads only the observables whose
 * bits are set, and derives extra branch bits that choose the tint, drawable and visible message
 * before it writes to the views. Typed text flows back to viewModel.amount through listener.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.amount.AmountFieldState
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBindings
import app.ui.binding.ViewBindingAdapters
import app.ui.common.WalletComposables
import app.ui.visibility.VisibilityUtils
import com.pritatec.core.ui.input.number.decimal.NumberDecimalEditText
import app.ui.common.setTextWatcher
import androidx.databinding.d

/**
 * views[0] is the root view. The 9 passed to the superclass matches the nine local field ids that
 * onFieldChange handles.
 */
class DecimalFieldBinding(bindingComponent: DataBindingComponent, views: Array<View>) :
        ViewDataBinding(bindingComponent, views[0], 9) {

    /**
     * Row background, tinted according to the view model's error flag.
     */
    val container: View
    /**
     * Shows currencyName, with an end drawable only while the currencyPicker flag is true.
     */
    val prefixView: TextView
    /**
     * Shows the errorMessage text, and is visible only while error is true and that text is
     * non-empty.
     */
    val suffixView: TextView
    /**
     * Amount input. Its key listener is built from a digits string resource, and edits are copied
     * back into viewModel.amount.
     */
    val amountEdit: NumberDecimalEditText
    /**
     * Shows amountMessage, but only while that message is non-empty and no error message is being
     * shown.
     */
    val errorView: TextView
    // Two-way binding: each edit of the amount field is copied into the view model's amount.
    val listener = InverseBindingListener { viewModel?.amount?.set(amountEdit.text.toString()) }

    /**
     * Pending work, guarded by synchronized(this). Bits 0x1 to 0x100 follow local field ids 0 to
     * 8, 0x800 is the full refresh, and the bits from 0x1000 upward are only derived inside
     * executeBindings. The -1 start value is replaced by invalidateAll in init.
     */
    var mDirtyFlags = -1L

    /**
     * Read once at the start of each executeBindings pass. While it is null, every derived value
     * keeps its default of false, 0 or null.
     */
    var viewModel: AmountFieldState? = null

    init {
        // mapBindings returns 5 views by binding index: 0 is the container, 1 the edit, 2 the
        // error view, 3 the prefix and 4 the suffix. The casts below rely on this order.
        val bindings = ViewDataBinding.mapBindings(bindingComponent, views, 5, null, null)
        val c = bindings[0] as View
        val prefix = bindings[3] as TextView
        val et = bindings[1] as NumberDecimalEditText
        val err = bindings[2] as TextView
        val suffix = bindings[4] as TextView
        this.ensureBindingComponentIsNotNull(ViewBindingAdapters::class.java)

        container = c
        container.setTag(null)
        prefixView = prefix
        prefixView.setTag(null)
        suffixView = suffix
        suffixView.setTag(null)
        amountEdit = et
        amountEdit.setTag(null)
        errorView = err
        errorView.setTag(null)

        setRootTag(views)
        // Schedules the first full bind, so every view receives its initial state.
        this.invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Setting 0x800 alone is enough for a full refresh, because every view-update mask in
            // executeBindings includes that bit.
            mDirtyFlags = 2048L
        }
        requestRebind()
    }

    /** @inheritDoc  */
    override fun hasPendingBindings(): Boolean {
        // Any nonzero bit, such as one left by a field change since the last pass, means
        // executeBindings still has work to do.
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
        // The ids must match the ids given to updateRegistration in executeBindings. An unknown id
        // returns false, which reports that nothing changed.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelEnabled(observable as androidx.databinding.ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewModelErrorMessage(observable as androidx.databinding.ObservableField<String>?, fieldId)
            }
            2 -> {
                return onChangeViewModelMaxLength(observable as androidx.databinding.ObservableInt?, fieldId)
            }
            3 -> {
                return onChangeViewModelAmountHint(observable as androidx.databinding.ObservableField<String>?, fieldId)
            }
            4 -> {
                return onChangeViewModelAmountMessage(observable as NonNullObservableField<String?>?, fieldId)
            }
            5 -> {
                return onChangeViewModelAmount(observable as NonNullObservableField<String?>?, fieldId)
            }
            6 -> {
                return onChangeViewModelError(observable as androidx.databinding.ObservableBoolean?, fieldId)
            }
            7 -> {
                return onChangeViewModelCurrencyName(observable as NonNullObservableField<String?>?, fieldId)
            }
            8 -> {
                return onChangeViewModelCurrencyPicker(observable as androidx.databinding.ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    /**
     * Sets bit 0x1 only for fieldId 0, the whole-object change id, and ignores every other
     * fieldId. The eight handlers below follow the same pattern with bits 0x2 through 0x100.
     */
    private fun onChangeViewModelEnabled(viewModelEnabled: androidx.databinding.ObservableBoolean?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelErrorMessage(viewModelErrorMessage: androidx.databinding.ObservableField<String>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelMaxLength(viewModelMaxLength: androidx.databinding.ObservableInt?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelAmountHint(viewModelAmountHint: androidx.databinding.ObservableField<String>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelAmountMessage(viewModelAmountMessage: NonNullObservableField<String?>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelAmount(viewModelAmount: NonNullObservableField<String?>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelError(viewModelError: androidx.databinding.ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCurrencyName(viewModelCurrencyName: NonNullObservableField<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCurrencyPicker(viewModelCurrencyPicker: androidx.databinding.ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    /** @inheritDoc  */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are read and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // localize variables for thread safety
        val viewModel: AmountFieldState? = this.viewModel
        val viewModelEnabledD: Boolean
        var viewModelErrorMessage: androidx.databinding.ObservableField<String>?
        val viewModelMaxLengthD: Int
        val viewModelAmountHintRGetValue: String?
        val viewModelAmountMessageRGetValue: String?
        val hasAmountMessage: Boolean
        val viewModelAmountRGetValue: String?
        var viewModelError: androidx.databinding.ObservableBoolean?
        var viewModelErrorD: Boolean
        val viewModelCurrencyNameRGetValue: String?
        val viewModelCurrencyPickerD: Boolean
        var viewModelErrorMessageRGetValue: String?

        if ((dirtyFlags and 0xdffL) != 0L) {
            if ((dirtyFlags and 0xc01L) != 0L) {
                val viewModelEnabled = if (viewModel != null) viewModel.enabled else null
                // updateRegistration points local field 0 at the current observable, or drops the
                // registration when it is null. Later changes then reach onFieldChange with id 0.
                updateRegistration(0, viewModelEnabled)
                viewModelEnabledD = if (viewModelEnabled != null) viewModelEnabled.d else false
            } else {
                viewModelEnabledD = false
            }
            if ((dirtyFlags and 0xc02L) != 0L) {
                viewModelErrorMessage = if (viewModel != null) viewModel.errorMessage else null
                updateRegistration(1, viewModelErrorMessage)
                viewModelErrorMessageRGetValue = if (viewModelErrorMessage != null) viewModelErrorMessage.get() else null
            } else {
                viewModelErrorMessage = null
                viewModelErrorMessageRGetValue = null
            }
            if ((dirtyFlags and 0xc04L) != 0L) {
                val viewModelMaxLength = if (viewModel != null) viewModel.maxLength else null
                updateRegistration(2, viewModelMaxLength)
                viewModelMaxLengthD = if (viewModelMaxLength != null) viewModelMaxLength.d else 0
            } else {
                viewModelMaxLengthD = 0
            }
            if ((dirtyFlags and 0xc08L) != 0L) {
                val viewModelAmountHint = if (viewModel != null) viewModel.amountHint else null
                updateRegistration(3, viewModelAmountHint)
                viewModelAmountHintRGetValue = if (viewModelAmountHint != null) viewModelAmountHint.get() else null
            } else {
                viewModelAmountHintRGetValue = null
            }
            // Whether the amount message is visible depends on the message itself (0x10), on error
            // (0x40) and on errorMessage (0x2), hence the wider mask 0xc52.
            val amountMessageDirtyFlags = dirtyFlags and 0xc52L
            if (amountMessageDirtyFlags != 0L) {
                val viewModelAmountMessage = if (viewModel != null) viewModel.amountMessage else null
                updateRegistration(4, viewModelAmountMessage)
                viewModelAmountMessageRGetValue = if (viewModelAmountMessage != null) viewModelAmountMessage.r() as String? else null
                val empty = TextUtils.isEmpty(viewModelAmountMessageRGetValue)
                hasAmountMessage = !empty
                if (amountMessageDirtyFlags != 0L) {
                    // Derived bit 0x2000 means the amount message is non-empty, and 0x1000 means
                    // it is empty. Bit 0x2000 later pulls in the error re-read and the
                    // showAmountMessage branch.
                    dirtyFlags = if (!empty) dirtyFlags or 0x2000L else dirtyFlags or 0x1000L
                }
            } else {
                hasAmountMessage = false
                viewModelAmountMessageRGetValue = null
            }
            if ((dirtyFlags and 0xc20L) != 0L) {
                val viewModelAmount = if (viewModel != null) viewModel.amount else null
                updateRegistration(5, viewModelAmount)
                viewModelAmountRGetValue = if (viewModelAmount != null) viewModelAmount.r() as String? else null
            } else {
                viewModelAmountRGetValue = null
            }
            if ((dirtyFlags and 0xc42L) != 0L) {
                viewModelError = if (viewModel != null) viewModel.error else null
                updateRegistration(6, viewModelError)
                viewModelErrorD = if (viewModelError != null) viewModelError.d else false
                if ((dirtyFlags and 0xc40L) != 0L) {
                    // 0x8000 selects the error background tint and 0x4000 the default one.
                    dirtyFlags = if (viewModelErrorD) dirtyFlags or 0x8000L else dirtyFlags or 0x4000L
                }
                if ((dirtyFlags and 0x2c42L) != 0L) {
                    // 0x200000 and 0x100000 record error as true or false for the error-message
                    // branch. The 0x2000 bit in this mask lets a change to the amount message
                    // bring this branch in as well.
                    dirtyFlags = if (viewModelErrorD) dirtyFlags or 0x200000L else dirtyFlags or 0x100000L
                }
            } else {
                viewModelErrorD = false
                viewModelError = null
            }
            if ((dirtyFlags and 0xc80L) != 0L) {
                val viewModelCurrencyName = if (viewModel != null) viewModel.currencyName else null
                updateRegistration(7, viewModelCurrencyName)
                viewModelCurrencyNameRGetValue = if (viewModelCurrencyName != null) viewModelCurrencyName.r() as String? else null
            } else {
                viewModelCurrencyNameRGetValue = null
            }
            val currencyPickerDirtyFlags = dirtyFlags and 0xd00L
            if (currencyPickerDirtyFlags != 0L) {
                val viewModelCurrencyPicker = if (viewModel != null) viewModel.currencyPicker else null
                updateRegistration(8, viewModelCurrencyPicker)
                viewModelCurrencyPickerD = if (viewModelCurrencyPicker != null) viewModelCurrencyPicker.d else false
                if (currencyPickerDirtyFlags != 0L) {
                    dirtyFlags = if (viewModelCurrencyPickerD) dirtyFlags or 0x80000L else dirtyFlags or 0x40000L
                }
            } else {
                viewModelCurrencyPickerD = false
            }
        } else {
            viewModelCurrencyPickerD = false
            viewModelEnabledD = false
            viewModelErrorMessage = null
            viewModelCurrencyNameRGetValue = null
            viewModelErrorD = false
            viewModelMaxLengthD = 0
            viewModelAmountHintRGetValue = null
            viewModelAmountRGetValue = null
            viewModelAmountMessageRGetValue = null
            viewModelError = null
            hasAmountMessage = false
            viewModelErrorMessageRGetValue = null
        }
        // End drawable resource for the picker. It is kept only while the picker flag is true, and
        // a value of 0 removes any drawable.
        var drawableEndRes = if ((dirtyFlags and 0x80000L) != 0L) 2131230941 else 0
        // Needed when only the amount message changed. With flags 0x10, the error block above is
        // skipped because 0x10 and 0xc42 give 0. A non-empty message then sets 0x2000, so error is
        // read here and sets 0x100000 or 0x200000 for the message decision.
        if ((dirtyFlags and 0x2000L) != 0L) {
            if (viewModel != null) {
                viewModelError = viewModel.error
            }
            updateRegistration(6, viewModelError)
            if (viewModelError != null) {
                viewModelErrorD = viewModelError.d
            }
            if ((dirtyFlags and 0xc40L) != 0L) {
                dirtyFlags = if (viewModelErrorD) dirtyFlags or 0x8000L else dirtyFlags or 0x4000L
            }
            if ((dirtyFlags and 0x2c42L) != 0L) {
                dirtyFlags = if (viewModelErrorD) dirtyFlags or 0x200000L else dirtyFlags or 0x100000L
            }
        }
        // Clears the drawable unless the picker bits were dirty and the picker flag is true.
        if ((dirtyFlags and 0xd00L) == 0L || !viewModelCurrencyPickerD) {
            drawableEndRes = 0
        }
        var backgroundTintRes = if ((dirtyFlags and 0x8000L) != 0L) 2131100615 else 0
        var hasErrorMessage: Boolean
        // errorMessage is re-read only when error is true. hasErrorMessage is then true for any
        // non-null text, even empty text.
        if ((dirtyFlags and 0x200000L) != 0L) {
            if (viewModel != null) {
                viewModelErrorMessage = viewModel.errorMessage
            }
            updateRegistration(1, viewModelErrorMessage)
            if (viewModelErrorMessage != null) {
                viewModelErrorMessageRGetValue = viewModelErrorMessage.get()
            }
            hasErrorMessage = viewModelErrorMessageRGetValue != null
        } else {
            hasErrorMessage = false
        }
        val defaultTintRes = if ((dirtyFlags and 0x4000L) != 0L) 2131099863 else 0
        // When error is dirty, false picks the default tint and true keeps the error tint from
        // 0x8000. When error is not dirty the tint becomes 0, and the container is left unchanged.
        if ((dirtyFlags and 0xc40L) != 0L) {
            if (!viewModelErrorD) {
                backgroundTintRes = defaultTintRes
            }
        } else {
            backgroundTintRes = 0
        }
        // An error message counts only while error is true. The result is recorded as 0x20000 when
        // there is a message and 0x10000 when there is none.
        val errorMessageDirty = dirtyFlags and 0x2c42L
        if (errorMessageDirty != 0L) {
            if (!viewModelErrorD) {
                hasErrorMessage = false
            }
            if (errorMessageDirty != 0L) {
                dirtyFlags = if (hasErrorMessage) dirtyFlags or 0x20000L else dirtyFlags or 0x10000L
            }
        } else {
            hasErrorMessage = false
        }
        var showErrorMessage: Boolean
        if ((dirtyFlags and 0x20000L) != 0L) {
            if (viewModel != null) {
                viewModelErrorMessage = viewModel.errorMessage
            }
            updateRegistration(1, viewModelErrorMessage)
            if (viewModelErrorMessage != null) {
                viewModelErrorMessageRGetValue = viewModelErrorMessage.get()
            }
            // 0x20000 is set only when the text was non-null, so in practice showErrorMessage
            // means the text is non-empty.
            showErrorMessage = !(if (viewModelErrorMessageRGetValue != null) viewModelErrorMessageRGetValue.isEmpty() else false)
        } else {
            showErrorMessage = false
        }
        // the amount message is shown only while no error message is visible
        var showAmountMessage: Boolean
        // Example: error is true, errorMessage is "Too high" and amountMessage is "Fee". Bits
        // 0x2000, 0x200000 and 0x20000 are set, so showErrorMessage is true and showAmountMessage
        // is false. suffixView then shows the error and errorView stays hidden.
        if ((dirtyFlags and 0x2c42L) != 0L) {
            if (!hasErrorMessage) {
                showErrorMessage = false
            }
            showAmountMessage = if ((dirtyFlags and 0x2000L) != 0L) !showErrorMessage else false
        } else {
            showErrorMessage = false
            showAmountMessage = false
        }
        val amountMessageDirty = dirtyFlags and 0xc52L
        // Also hides the amount message when its inputs were not dirty in this pass. In that case
        // the visibility call below is skipped anyway.
        if (amountMessageDirty == 0L || !hasAmountMessage) {
            showAmountMessage = false
        }

        if ((dirtyFlags and 0xc40L) != 0L) {
            val container = this.container
            // A tint resource of 0 leaves the current tint unchanged.
            if (backgroundTintRes != 0) {
                val tintColor = ViewDataBindings.getColorFromResource(container, backgroundTintRes)
                container.setBackgroundTintList(ColorStateList.valueOf(tintColor))
            }
        }
        if ((dirtyFlags and 0xc80L) != 0L) {
            WalletComposables.setTextIfChanged(this.prefixView, viewModelCurrencyNameRGetValue)
        }
        if ((dirtyFlags and 0xd00L) != 0L) {
            this.prefixView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableEndRes, 0)
        }
        if ((dirtyFlags and 0xc02L) != 0L) {
            WalletComposables.setTextIfChanged(this.suffixView, viewModelErrorMessageRGetValue)
        }
        if ((dirtyFlags and 0xc42L) != 0L) {
            VisibilityUtils.setVisible(this.suffixView, showErrorMessage)
        }
        // Runs only on a full refresh (0x800 from invalidateAll). The key listener and text
        // watcher are installed once per invalidation, not on every field change.
        if ((dirtyFlags and 0x800L) != 0L) {
            val amountEdit = this.amountEdit
            val digits: String? = amountEdit.resources.getString(2132017652)
            // A non-null digits string limits typing to those characters. Otherwise only an
            // existing DigitsKeyListener is removed, and any other key listener stays in place.
            if (digits != null) {
                amountEdit.setKeyListener(DigitsKeyListener.getInstance(digits.toString()))
            } else if (amountEdit.getKeyListener() is DigitsKeyListener) {
                amountEdit.setKeyListener(null)
            }
            setTextWatcher(this.amountEdit, listener)
        }
        if ((dirtyFlags and 0xc01L) != 0L) {
            this.amountEdit.setEnabled(viewModelEnabledD)
        }
        if ((dirtyFlags and 0xc08L) != 0L) {
            this.amountEdit.setHint(viewModelAmountHintRGetValue)
        }
        if ((dirtyFlags and 0xc04L) != 0L) {
            WalletComposables.setMaxLength(this.amountEdit, viewModelMaxLengthD)
        }
        if ((dirtyFlags and 0xc20L) != 0L) {
            val amountEdit = this.amountEdit
            // only replace the text when it differs, keeping the cursor at the end
            if (amountEdit.text.toString() != viewModelAmountRGetValue) {
                amountEdit.setText(viewModelAmountRGetValue)
                val text: CharSequence? = amountEdit.text
                amountEdit.setSelection(text?.length ?: 0)
            }
        }
        if ((dirtyFlags and 0xc10L) != 0L) {
            // The errorView text follows amountMessage alone (0x10), while its visibility also
            // follows error and errorMessage.
            WalletComposables.setTextIfChanged(this.errorView, viewModelAmountMessageRGetValue)
        }
        if (amountMessageDirty != 0L) {
            VisibilityUtils.setVisible(this.errorView, showAmountMessage)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
