/*
 * Binds a switch row to a SwitchBoxState. loading sets the progress bar and switch visibility,
 * enabled sets the switch's checked state, available dims and disables the label and switch, and
 * item chooses the label text. The three ObservableBoolean fields are registered as local
 * observers. A change on one of them calls onFieldChange, which sets that field's bit and returns
 * true to request a rebind. executeBindings then snapshots and clears the flags and refreshes only
 * the sections whose masks meet them.
 */
package app.ui.binding2

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.databinding.InverseBindingListener
import androidx.databinding.DataBindingComponent
import app.ui.common.bindChecked
import app.ui.common.bindOnCheckedChanged
import app.ui.common.setTextResource
import app.ui.common.titleResOf
import app.ui.visibility.setVisibleOrGone
import app.ui.visibility.setVisibleOrInvisible
import account.security.SwitchBoxState
import com.google.android.material.switchmaterial.SwitchMaterial
import androidx.databinding.d

/**
 * The third constructor argument, 3, is the number of local observer slots. It matches
 * registration indices 0 to 2 in executeBindings.
 */
class SwitchProgressBinding(bindingComponent: DataBindingComponent, root: View, rootLayout: ConstraintLayout,
                            progressBar: ProgressBar, labelView: TextView, switchView: SwitchMaterial) :
        ViewDataBinding(bindingComponent, root, 0x3) {
    val rootLayout: ConstraintLayout = rootLayout
    val progressBar: ProgressBar = progressBar
    val labelView: TextView = labelView
    val switchView: SwitchMaterial = switchView
    /**
     * The bits are 0x1 loading, 0x2 enabled, 0x4 available, 0x8 item, and 0x10 full refresh.
     * invalidateAll sets only 0x10, which every mask in executeBindings contains.
     */
    var dirtyFlags = 0x0L
    var viewModel: SwitchBoxState? = null
    /**
     * This is a plain field, so assigning it marks no bit. It is bound only in a pass that
     * includes 0x10, which invalidateAll sets.
     */
    var checkedListener: InverseBindingListener? = null
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean =
            // Field: loading, index: 0
            // Field: enabled, index: 1
            // Field: available, index: 2
            when (localFieldId) {
                0 -> onFieldChangedOnObservableBoolean(observable as ObservableBoolean?, fieldId)
                1 -> onFieldChangedOnObservableBoolean1(observable as ObservableBoolean?, fieldId)
                2 -> onFieldChangedOnObservableBoolean2(observable as ObservableBoolean?, fieldId)
                else -> false
            }
    /**
     * Only fieldId 0 counts as a change. It ORs this field's bit under this object's monitor and
     * returns true so the library schedules a rebind; any other id returns false and leaves the
     * flags alone.
     */
    private fun onFieldChangedOnObservableBoolean(observable: ObservableBoolean?, fieldId: Int): Boolean =
            when (fieldId) {
                0 -> {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    true
                }
                else -> false
            }
    private fun onFieldChangedOnObservableBoolean1(observable: ObservableBoolean?, fieldId: Int): Boolean =
            when (fieldId) {
                0 -> {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    true
                }
                else -> false
            }
    private fun onFieldChangedOnObservableBoolean2(observable: ObservableBoolean?, fieldId: Int): Boolean =
            when (fieldId) {
                0 -> {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    true
                }
                else -> false
            }
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0L
        }
        val dirtyFlagsChecked = dirtyFlags
        val checkedListener = checkedListener
        val viewModel = viewModel
        var viewModelEnabledV = false
        var viewModelItemNullableInt = 0
        var viewModelEnabled: ObservableBoolean? = null
        var viewModelLoading: ObservableBoolean? = null
        var viewModelLoadingV = false
        var viewModelAvailableNullableV = false
        var viewModelAvailableNullable: ObservableBoolean? = null
        // Mask 0x19 is the loading bit, the item bit or a full refresh. Example: setting item
        // gives flags 0x8, and 0x8 and 0x19 is 0x8, so loading is re-read and re-registered.
        if ((dirtyFlagsChecked and 0x19L) != 0x0L) {
            if (viewModel != null) {
                viewModelLoading = viewModel.loading
            }
            // Registration comes before the value is read, so later changes on the new observable
            // reach onFieldChange. Passing null drops the previous registration and leaves the
            // value false.
            updateRegistration(0, viewModelLoading)
            if (viewModelLoading != null) {
                viewModelLoadingV = viewModelLoading.d
            }
        }
        val dirtyFlagsChecked3 = dirtyFlagsChecked and 0x1aL
        if (dirtyFlagsChecked3 != 0x0L) {
            if (viewModel != null) {
                viewModelEnabled = viewModel.enabled
            }
            updateRegistration(1, viewModelEnabled)
            if (viewModelEnabled != null) {
                viewModelEnabledV = viewModelEnabled.d
            }
        }
        // The label text depends only on the item bit and a full refresh, never on an observable's
        // bit.
        if ((dirtyFlagsChecked and 0x18L) != 0x0L) {
            val viewModelItemNullable = viewModel?.item
            viewModelItemNullableInt = titleResOf(viewModelItemNullable)
        }
        if ((dirtyFlagsChecked and 0x1cL) != 0x0L) {
            if (viewModel != null) {
                viewModelAvailableNullable = viewModel.available
            }
            updateRegistration(2, viewModelAvailableNullable)
            if (viewModelAvailableNullable != null) {
                viewModelAvailableNullableV = viewModelAvailableNullable.d
            }
        }
        if ((dirtyFlagsChecked and 0x19L) != 0x0L) {
            setVisibleOrGone(progressBar, viewModelLoadingV)
            setVisibleOrInvisible(switchView, viewModelLoadingV)
        }
        if ((dirtyFlagsChecked and 0x18L) != 0x0L) {
            mBindingComponent.a()
            setTextResource(labelView, viewModelItemNullableInt)
        }
        if ((dirtyFlagsChecked and 0x1cL) != 0x0L) {
            // Example: available false gives alpha 0.3 and makes both views unclickable and
            // disabled; available true gives alpha 1.0 and both true. A null viewModel or
            // available field reads as false, so the row is dimmed.
            val viewModelAvailableNullableBoolean0 = !viewModelAvailableNullableV
            val viewModelAvailableNullableBooleanBoolean0 =
                    (if (viewModelAvailableNullableBoolean0) 0.3f else 1.0f)
            val viewModelAvailableNullableBoolean0Boolean = !viewModelAvailableNullableBoolean0
            labelView.alpha = viewModelAvailableNullableBooleanBoolean0
            labelView.isClickable = viewModelAvailableNullableBoolean0Boolean
            labelView.isEnabled = viewModelAvailableNullableBoolean0Boolean
            switchView.alpha = viewModelAvailableNullableBooleanBoolean0
            switchView.isClickable = viewModelAvailableNullableBoolean0Boolean
            switchView.isEnabled = viewModelAvailableNullableBoolean0Boolean
        }
        if (dirtyFlagsChecked3 != 0x0L) {
            // This runs only when 0x1a met the flags. A change in loading or available alone
            // leaves the checked state untouched.
            bindChecked(switchView, viewModelEnabledV)
        }
        if ((dirtyFlagsChecked and 0x10L) != 0x0L) {
            bindOnCheckedChanged(switchView, checkedListener)
        }
    }

    override fun hasPendingBindings() =
            synchronized(this) { dirtyFlags != 0x0L }
    /** The row state; setting it marks bit 0x8 (the view model) dirty and asks for a rebind. */
    var item: SwitchBoxState?
        get() = viewModel
        set(value) {
            viewModel = value
            // The OR happens under the monitor that executeBindings uses to snapshot and clear the
            // flags. The bit is therefore either seen by the pass in progress or kept for the next
            // one.
            synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
            requestRebind()
        }

    companion object {
        const val BINDING_COMPONENT_INDEX = 0

        /** Inflates security_item_switchbox; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): SwitchProgressBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.security_item_switchbox, root, attachToRoot)
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
