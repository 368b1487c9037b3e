/*
 * Binds a PIN entry screen's views to a view model: a digit keypad, a backspace key, a dots
 * indicator, a progress bar, an action button and an auxiliary button. The view model's observable
 * fields are registered under local ids 0 to 5. Each change sets the matching low bit in
 * mDirtyFlags through onFieldChange, and invalidateAll sets 0x200. executeBindings takes and
 * clears those bits under a lock, reads only the fields whose masks are hit, derives extra bits
 * for dependent values, and then writes only the affected views. Key clicks go through listeners
 * built once in init, which forward a digit or a deletion to pinKeyboard.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.BR
import app.R
import app.actionbutton.ActionButtonState
import app.auxiliarybutton.AuxiliaryButtonState
import app.bonds.ui.BondUtils
import androidx.databinding.DataBindingComponent
import app.dispatch4.UiHelpers
import app.ui.common.BindingAdapters
import com.pritatec.core.ui.pincode.PincodeDotsView

/**
 * The private constructor receives the views found by mapBindings and casts each slot to the type
 * the parent expects, so the index-to-view mapping here must match the layout. If a slot holds a
 * different view type, construction fails with a ClassCastException.
 */
class PincodeBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings0: kotlin.Array<out Any?>) : PinCodeBinding(bindingComponent, root,
    bindings0[13] as Button
    , bindings0[11] as ImageButton
    , bindings0[8] as TextView
    , bindings0[5] as TextView
    , bindings0[4] as TextView
    , bindings0[9] as TextView
    , bindings0[1] as TextView
    , bindings0[0] as PincodeDotsView
    , bindings0[14] as ProgressBar
    , bindings0[7] as TextView
    , bindings0[6] as TextView
    , bindings0[3] as TextView
    , bindings0[2] as TextView
    , bindings0[12] as ImageButton
    , bindings0[10] as TextView
    ) {
    // Bit flags of the observables and variables that changed since the last rebind
    var mDirtyFlags = -1L
    /**
     * The eleven listeners are created once in init and attached only during a full rebind. The
     * field suffix is the key number passed to keyListener, so clickListener10 belongs to key0 and
     * clickListener11 to the backspace key.
     */
    val clickListener11: View.OnClickListener
    val clickListener6: View.OnClickListener
    val clickListener2: View.OnClickListener
    val clickListener9: View.OnClickListener
    val clickListener5: View.OnClickListener
    val clickListener1: View.OnClickListener
    val clickListener8: View.OnClickListener
    val clickListener4: View.OnClickListener
    val clickListener10: View.OnClickListener
    val clickListener7: View.OnClickListener
    val clickListener3: View.OnClickListener

    /**
     * Asks mapBindings for 15 slots, matching indices 0 to 14 read by the primary constructor.
     * views[0] becomes the root view.
     */
    constructor(bindingComponent: DataBindingComponent?, views: kotlin.Array<View>) : this(bindingComponent, views[0], ViewDataBinding.mapBindings(bindingComponent, views, 15, null, null))

    init {
        // A binding that runs without a DataBindingComponent fails here instead of failing later
        // in an adapter call.
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        // Clearing the tags that were used to locate views during mapping leaves the views' tags
        // free. The root gets the binding's own tag through setRootTag.
        this.actionButton.setTag(null)
        this.backspaceButton.setTag(null)
        this.key8.setTag(null)
        this.key5.setTag(null)
        this.key4.setTag(null)
        this.key9.setTag(null)
        this.key1.setTag(null)
        this.pincodeDotsView.setTag(null)
        this.progressBar.setTag(null)
        this.key7.setTag(null)
        this.key6.setTag(null)
        this.key3.setTag(null)
        this.key2.setTag(null)
        this.auxiliaryButton.setTag(null)
        this.key0.setTag(null)
        setRootTag(root)
        clickListener11 = keyListener(11)
        clickListener6 = keyListener(6)
        clickListener2 = keyListener(2)
        clickListener9 = keyListener(9)
        clickListener5 = keyListener(5)
        clickListener1 = keyListener(1)
        clickListener8 = keyListener(8)
        clickListener4 = keyListener(4)
        clickListener10 = keyListener(10)
        clickListener7 = keyListener(7)
        clickListener3 = keyListener(3)
        // Runs last, after every listener field is assigned, because the full rebind it schedules
        // attaches those listeners.
        invalidateAll()
    }

    /** A keypad key (ClickListenerAdapter kind 3): keys 1 to 9 enter their digit, 10 enters 0, 11 deletes the last digit. */
    private fun keyListener(key: Int) = View.OnClickListener {
        // pinKeyboard is read on each click, not captured, so replacing it takes effect without
        // rebinding. While it is null, clicks do nothing.
        if (key == 11) pinKeyboard?.deleteLastDigit() else pinKeyboard?.appendDigit(key % 10)
    }

    protected override fun executeBindings() {
        var dirtyFlags = 0L
        // Flags are copied and cleared under the same lock the onChange handlers use. A change
        // that arrives during binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val keyBackgroundVisible = mKeyBackgroundVisible
        val viewModel = mViewModel
        var key3Background: Drawable? = null
        var key7Background: Drawable? = null
        var key1Background: Drawable? = null
        var key4Background: Drawable? = null
        var key8Background: Drawable? = null
        var key2Background: Drawable? = null
        var key6Background: Drawable? = null
        var key5Background: Drawable? = null
        var key9Background: Drawable? = null
        var key0Background: Drawable? = null
        // Every mask tested in this method includes 0x200, so the first pass after invalidateAll
        // evaluates every block. Key backgrounds recompute only on that bit or 0x40. Each key gets
        // the rounded white drawable or the transparent one, chosen by keyBackgroundVisible.
        if ((dirtyFlags and 0x240L) != 0L) {
            dirtyFlags = dirtyFlags or if (keyBackgroundVisible) 36684081152L else 18342040576L
            val key0Context = this.key0.context
            key0Background = if (keyBackgroundVisible) UiHelpers.px(key0Context, R.drawable.bg_white_round2) else UiHelpers.px(key0Context, R.drawable.bg_transparent)
            val key3Context = this.key3.context
            key3Background = if (keyBackgroundVisible) UiHelpers.px(key3Context, R.drawable.bg_white_round2) else UiHelpers.px(key3Context, R.drawable.bg_transparent)
            val key7Context = this.key7.context
            key7Background = if (keyBackgroundVisible) UiHelpers.px(key7Context, R.drawable.bg_white_round2) else UiHelpers.px(key7Context, R.drawable.bg_transparent)
            val key1Context = this.key1.context
            key1Background = if (keyBackgroundVisible) UiHelpers.px(key1Context, R.drawable.bg_white_round2) else UiHelpers.px(key1Context, R.drawable.bg_transparent)
            val key4Context = this.key4.context
            key4Background = if (keyBackgroundVisible) UiHelpers.px(key4Context, R.drawable.bg_white_round2) else UiHelpers.px(key4Context, R.drawable.bg_transparent)
            val key8Context = this.key8.context
            key8Background = if (keyBackgroundVisible) UiHelpers.px(key8Context, R.drawable.bg_white_round2) else UiHelpers.px(key8Context, R.drawable.bg_transparent)
            val key2Context = this.key2.context
            key2Background = if (keyBackgroundVisible) UiHelpers.px(key2Context, R.drawable.bg_white_round2) else UiHelpers.px(key2Context, R.drawable.bg_transparent)
            val key6Context = this.key6.context
            key6Background = if (keyBackgroundVisible) UiHelpers.px(key6Context, R.drawable.bg_white_round2) else UiHelpers.px(key6Context, R.drawable.bg_transparent)
            val key5Context = this.key5.context
            key5Background = if (keyBackgroundVisible) UiHelpers.px(key5Context, R.drawable.bg_white_round2) else UiHelpers.px(key5Context, R.drawable.bg_transparent)
            val key9Context = this.key9.context
            key9Background = if (keyBackgroundVisible) UiHelpers.px(key9Context, R.drawable.bg_white_round2) else UiHelpers.px(key9Context, R.drawable.bg_transparent)
        }
        var pin: String? = null
        var actionState: ActionButtonState? = null
        var actionTextField: ObservableField<String>? = null
        var auxiliaryEnabledField: ObservableBoolean? = null
        var pinLength = 0
        var auxiliaryState: AuxiliaryButtonState? = null
        var error = false
        var pinField: ObservableField<String>? = null
        var actionText: String? = null
        var notLoading = false
        var auxiliaryEnabled = false
        var loading = false
        // 0x2bf covers all six field bits (0x1 to 0x20) plus 0x80 and 0x200. When none of these is
        // set, no view model field is read.
        if ((dirtyFlags and 0x2bfL) != 0L) {
            if ((dirtyFlags and 0x281L) != 0L) {
                auxiliaryState = viewModel?.auxiliaryButton
                auxiliaryEnabledField = auxiliaryState?.enabled
                // Registering under id 0 routes later changes of this field to onFieldChange with
                // localFieldId 0, which sets bit 0x1. Ids 1 to 5 work the same way for bits 0x2 to
                // 0x20.
                updateRegistration(0, auxiliaryEnabledField)
                auxiliaryEnabled = auxiliaryEnabledField?.get() ?: false
            }
            if ((dirtyFlags and 0x29fL) != 0L) {
                val loadingField = viewModel?.loading
                updateRegistration(1, loadingField)
                loading = loadingField?.get() ?: false
                if ((dirtyFlags and 0x28fL) != 0L) {
                    // The bits set here select which dependent values get computed later. The
                    // 0x100000 bit is set only when not loading, and it gates reading the
                    // auxiliary availability at the 0x100000 check below. The 0x100000000 and
                    // 0x2000000000 bits likewise gate pinEmpty and hasActionText.
                    dirtyFlags = dirtyFlags or if (loading) 0x200000L else 0x100000L
                }
                if ((dirtyFlags and 0x286L) != 0L) {
                    dirtyFlags = dirtyFlags or if (loading) 0x200000000L else 0x100000000L
                }
                if ((dirtyFlags and 0x292L) != 0L) {
                    notLoading = !loading
                    dirtyFlags = dirtyFlags or if (!loading) 0x2000000000L else 0x1000000000L
                }
            }
            if ((dirtyFlags and 0x284L) != 0L) {
                pinField = viewModel?.pin
                updateRegistration(2, pinField)
                pin = pinField?.get()
                // A null pin counts as length 0, so the dots view shows no progress.
                pinLength = pin?.length ?: 0
            }
            if ((dirtyFlags and 0x290L) != 0L) {
                actionState = viewModel?.actionButton
                actionTextField = actionState?.text
                updateRegistration(4, actionTextField)
                actionText = actionTextField?.get()
            }
            if ((dirtyFlags and 0x2a0L) != 0L) {
                val errorField = viewModel?.error
                updateRegistration(5, errorField)
                error = errorField?.get() ?: false
            }
        }
        var auxiliaryHidden = false
        // The availability field is read only when not loading. While loading, the button is
        // hidden anyway at the loading check below, so the read is skipped.
        if ((dirtyFlags and 0x100000L) != 0L) {
            if (viewModel != null) {
                auxiliaryState = viewModel.auxiliaryButton
            }
            val availableField = auxiliaryState?.available
            updateRegistration(3, availableField)
            auxiliaryHidden = !(availableField?.get() ?: false)
        }
        var pinEmpty = false
        if ((dirtyFlags and 0x100000000L) != 0L) {
            if (viewModel != null) {
                pinField = viewModel.pin
            }
            updateRegistration(2, pinField)
            if (pinField != null) {
                pin = pinField.get()
            }
            pinEmpty = TextUtils.isEmpty(pin)
        }
        var hasActionText = false
        if ((dirtyFlags and 0x2000000000L) != 0L) {
            // viewModel is preferred over the locals because the earlier block may not have run
            // for this combination of flags. In that case actionState and actionTextField are
            // still null.
            val buttonState = if (viewModel != null) viewModel.actionButton else actionState
            val textField = if (buttonState != null) buttonState.text else actionTextField
            updateRegistration(4, textField)
            if (textField != null) {
                actionText = textField.get()
            }
            hasActionText = !TextUtils.isEmpty(actionText)
        }
        if ((dirtyFlags and 0x28fL) != 0L) {
            if (loading) {
                auxiliaryHidden = true
            }
            dirtyFlags = dirtyFlags or if (auxiliaryHidden) 0x20000000L else 0x10000000L
        } else {
            auxiliaryHidden = false
        }
        // Example: with pin "12" and loading false, the backspace key is shown. With pin empty or
        // loading true, it is hidden.
        val backspaceHidden = if ((dirtyFlags and 0x286L) != 0L) loading || pinEmpty else false
        // The action button shows only when not loading and its text is non-empty. Loading with
        // text "OK" still hides it.
        val actionVisible = if ((dirtyFlags and 0x292L) != 0L) notLoading && hasActionText else false
        var auxiliaryUnusable = false
        // This branch runs only when the auxiliary button is not already hidden. A hidden button
        // counts as unusable at the next check without reading enabled.
        if ((dirtyFlags and 0x10000000L) != 0L) {
            val buttonState = if (viewModel != null) viewModel.auxiliaryButton else auxiliaryState
            val enabledField = if (buttonState != null) buttonState.enabled else auxiliaryEnabledField
            updateRegistration(0, enabledField)
            if (enabledField != null) {
                auxiliaryEnabled = enabledField.get()
            }
            auxiliaryUnusable = !auxiliaryEnabled
        }
        if ((dirtyFlags and 0x28fL) != 0L) {
            if (auxiliaryHidden) {
                auxiliaryUnusable = true
            }
            dirtyFlags = dirtyFlags or if (auxiliaryUnusable) 0x8000000000L else 0x4000000000L
        } else {
            auxiliaryUnusable = false
        }
        var auxiliaryGone = false
        // This branch runs only when the button is usable. Example: available, enabled, not
        // loading and pin "5" gives auxiliaryGone true. An empty pin leaves the button shown.
        if ((dirtyFlags and 0x4000000000L) != 0L) {
            val field = if (viewModel != null) viewModel.pin else pinField
            updateRegistration(2, field)
            auxiliaryGone = !TextUtils.isEmpty(if (field != null) field.get() else pin)
        }
        // The auxiliary button stays hidden while loading, unavailable, disabled or once a digit was typed
        val auxiliaryDirty = (dirtyFlags and 0x28fL) != 0L
        if (auxiliaryDirty) {
            if (auxiliaryUnusable) {
                auxiliaryGone = true
            }
        } else {
            auxiliaryGone = false
        }
        if ((dirtyFlags and 0x290L) != 0L) {
            this.actionButton.setText(actionText)
        }
        if ((dirtyFlags and 0x292L) != 0L) {
            BondUtils.setVisibleOrGone(this.actionButton, actionVisible)
        }
        // Listeners are attached only on a full invalidate. Because they are fixed objects, later
        // rebinds have no reason to touch them.
        if ((dirtyFlags and 0x200L) != 0L) {
            this.backspaceButton.setOnClickListener(clickListener11)
            this.key8.setOnClickListener(clickListener8)
            this.key5.setOnClickListener(clickListener5)
            this.key4.setOnClickListener(clickListener4)
            this.key9.setOnClickListener(clickListener9)
            this.key1.setOnClickListener(clickListener1)
            this.key7.setOnClickListener(clickListener7)
            this.key6.setOnClickListener(clickListener6)
            this.key3.setOnClickListener(clickListener3)
            this.key2.setOnClickListener(clickListener2)
            this.key0.setOnClickListener(clickListener10)
        }
        if ((dirtyFlags and 0x286L) != 0L) {
            BondUtils.setHidden(this.backspaceButton, backspaceHidden)
        }
        if ((dirtyFlags and 0x240L) != 0L) {
            this.key8.setBackground(key8Background)
            this.key5.setBackground(key5Background)
            this.key4.setBackground(key4Background)
            this.key9.setBackground(key9Background)
            this.key1.setBackground(key1Background)
            this.key7.setBackground(key7Background)
            this.key6.setBackground(key6Background)
            this.key3.setBackground(key3Background)
            this.key2.setBackground(key2Background)
            this.key0.setBackground(key0Background)
        }
        // Keys and dots hide while loading, and the progress bar, driven by notLoading, shows
        // exactly then. Backspace and the auxiliary button have their own rules above.
        if ((dirtyFlags and 0x282L) != 0L) {
            BondUtils.setHidden(this.key8, loading)
            BondUtils.setHidden(this.key5, loading)
            BondUtils.setHidden(this.key4, loading)
            BondUtils.setHidden(this.key9, loading)
            BondUtils.setHidden(this.key1, loading)
            BondUtils.setHidden(this.pincodeDotsView, loading)
            BondUtils.setHidden(this.progressBar, notLoading)
            BondUtils.setHidden(this.key7, loading)
            BondUtils.setHidden(this.key6, loading)
            BondUtils.setHidden(this.key3, loading)
            BondUtils.setHidden(this.key2, loading)
            BondUtils.setHidden(this.key0, loading)
        }
        if ((dirtyFlags and 0x2a0L) != 0L) {
            this.pincodeDotsView.setError(error)
        }
        if ((dirtyFlags and 0x284L) != 0L) {
            // The dots view receives the digit count, not the pin text.
            this.pincodeDotsView.setProgress(pinLength)
        }
        if ((dirtyFlags and 0x281L) != 0L) {
            this.auxiliaryButton.setEnabled(auxiliaryEnabled)
        }
        if (auxiliaryDirty) {
            BondUtils.setHidden(this.auxiliaryButton, auxiliaryGone)
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    /**
     * Assignment rather than OR is enough here because 0x200 alone triggers every mask in
     * executeBindings. requestRebind then schedules the pass.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    public override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
        var variableSet = true
        when (variableId) {
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * localFieldId is the id used in updateRegistration, and each id maps to bit 1 shl id in
     * mDirtyFlags. For example, id 3 (availability) becomes 0x8. Unknown ids return false, so no
     * rebind is requested.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeAuxiliaryEnabled(`object`, fieldId)
            }
            1 -> {
                return onChangeLoading(`object`, fieldId)
            }
            2 -> {
                return onChangePin(`object`, fieldId)
            }
            3 -> {
                return onChangeAuxiliaryAvailable(`object`, fieldId)
            }
            4 -> {
                return onChangeActionText(`object`, fieldId)
            }
            5 -> {
                return onChangeError(`object`, fieldId)
            }
        }
        return false
    }
    /**
     * Only a change reported as BR._all marks the field dirty and returns true to request a
     * rebind. Any other fieldId is ignored.
     */
    private fun onChangeAuxiliaryEnabled(auxiliaryEnabledInObj: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * Bit 0x2 feeds the loading-dependent masks, which covers the keys, the progress bar,
     * backspace, the action button and the auxiliary button.
     */
    private fun onChangeLoading(loadingInObj: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    /**
     * Bit 0x4 refreshes the dots, backspace visibility and the auxiliary button's pin check.
     */
    private fun onChangePin(pinInObj: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    /**
     * Bit 0x8 is tested only by the 0x28f auxiliary masks.
     */
    private fun onChangeAuxiliaryAvailable(auxiliaryAvailableInObj: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    /**
     * Bit 0x10 refreshes both the action button's text and its visibility.
     */
    private fun onChangeActionText(actionTextInObj: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    /**
     * Bit 0x20 is tested only by the 0x2a0 mask, which passes error to the dots view.
     */
    private fun onChangeError(errorInObj: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
}
