/*
 * Binds a CheckBox2 view model to a checkbox and a text view. The checkbox both follows and writes
 * back the model's selected flag, and the text view shows the title with links. Changes to
 * selected set bit 0x1 through onFieldChange, while invalidateAll sets 0x8, which also attaches
 * the write-back listener. viewModel is a plain field, so assigning it schedules nothing; call
 * invalidateAll afterwards so the views pick up the new model.
 */
package app.forms.ui

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import app.bonds.ui.BondUtils
import app.form.CheckBox2
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import app.ui.common.bindChecked
import app.ui.common.bindOnCheckedChanged
import app.ui.common.setLinkifiedText
import androidx.databinding.d

class LinkifyTextBinding private constructor(
        component: DataBindingComponent,
        views: Array<View>,
        bindings: Array<Any?>
) : ViewDataBinding(component, views[0], 1) {

    /**
     * Maps the view tree into two bound views, the checkbox at index 0 and the text view at index
     * 1, which the primary constructor then casts.
     */
    constructor(component: DataBindingComponent, views: Array<View>) :
            this(component, views, ViewDataBinding.mapBindings(component, views, 2, null, null))

    @JvmField
    var viewModel: CheckBox2? = null
    @JvmField
    val checkbox: CheckBox = bindings[0] as CheckBox
    @JvmField
    val textView: TextView = bindings[1] as TextView
    /**
     * Inverse listener that copies the checkbox state into viewModel.selected; it does nothing
     * while viewModel is null.
     */
    @JvmField
    val mCallback0 = InverseBindingListener { viewModel?.let { it.selected.set(checkbox.isChecked) } }
    /**
     * Starts with all bits set, but invalidateAll in the init block overwrites it with 0x8 before
     * the first pass.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    init {
        ensureBindingComponentIsNotNull(BondUtils::class.java)
        checkbox.setTag(null)
        textView.setTag(null)
        setRootTag(views)
        // Runs last, so the first rebind finds both views untagged and the root tag in place.
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var checkboxSelectedGetD = false
        var viewModelGetTitle: String? = null
        if ((dirtyFlags and 0xbL) != 0L) {
            // The title is re-read only under mask 0xa; of the bits set in this class, that means
            // a full invalidation.
            if ((dirtyFlags and 0xaL) != 0L && viewModel != null) {
                viewModelGetTitle = viewModel.title
            }
            val selected = viewModel?.selected
            // Slot 0 follows whichever selected field the current view model holds, so a replaced
            // model is tracked from the next pass on.
            updateRegistration(0, selected)
            if (selected != null) {
                checkboxSelectedGetD = selected.d
            }
        }
        if ((dirtyFlags and 0xbL) != 0L) {
            bindChecked(checkbox, checkboxSelectedGetD)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // The listener is attached only on a full invalidation, not on each change to
            // selected.
            bindOnCheckedChanged(checkbox, mCallback0)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            // A missing viewModel or title, including on the first pass, clears the text.
            textView.setLinkifiedText(viewModelGetTitle ?: "", null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSelected(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelSelected(`object`: ObservableBoolean?, fieldId: Int): Boolean {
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

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
