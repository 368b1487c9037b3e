/*
 * Binds one view model's visible flag to the visibility of a button, an image and a text view
 * inside a constraint-layout root. Setting viewModel, or a change from its visible
 * ObservableBoolean, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the object lock, re-registers the listener on the current visible
 * field, and shows or hides all three views together.
 */
package app.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.bonds.ui.BondUtils
import androidx.databinding.DataBindingComponent
import app.invest.lendercompanies.EmptyItem
import app.ui.common.BindingAdapters
import androidx.databinding.d

class ActionButtonBinding : ViewDataBinding {

    /**
     * A new model sets bit 0x2, so the next pass re-reads visible from it; a null model makes that
     * pass hand false to setVisibleOrGone for all three views.
     */
    var viewModel: EmptyItem? = null
        set(value) {
            field = value
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            requestRebind()
        }
    val button: Button
    val imageView: ImageView
    val textView: TextView
    /**
     * Starts with every bit set until the constructor's invalidateAll() narrows it to 0x4. 0x1 marks a change
     * of the visible field.
     */
    var mDirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)) {
    }
    /**
     * The array holds the root at index 0, then the image, text and button at 1, 2 and 3; the 1
     * given to super reserves the single observed field, registered under local id 0.
     */
    private constructor(bindingComponent: DataBindingComponent, root: View,
                        bindings: Array<Any?>) : super(bindingComponent, root, 1
    )  {
        button = bindings[3] as Button
        imageView = bindings[1] as ImageView
        textView = bindings[2] as TextView
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        button.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        imageView.setTag(null)
        textView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so 0x4 alone is pending, and it lies inside the
                // 0x7 mask, so the first pass still applies visibility.
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }

	override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (mDirtyFlags == 0L) {
                    return false
                }
        }
        return true
    }

	/**
	 * Local id 0 matches the updateRegistration call in executeBindings; only fieldId 0, the
	 * whole-object change, sets bit 0x1.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelVisible(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelVisible(ViewModelVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

	override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0
        }
        val viewModel: EmptyItem? = this.viewModel
        val visibleFlags = dirtyFlags and 0x7L
        var viewModelVisibleValue = false

        if (visibleFlags != 0L) {
            val viewModelVisible: ObservableBoolean?
            if (viewModel != null) {
                viewModelVisible = viewModel.visible
            } else {
                viewModelVisible = null
            }
            // Re-pointing registration 0 on each pass drops the listener on a previous model's
            // field.
            updateRegistration(0, viewModelVisible)
            if (viewModelVisible != null) {
                viewModelVisibleValue = viewModelVisible.d
            }
        }

        if (visibleFlags != 0L) {
            // Example: visible set to false sets 0x1, the masked flags are non-zero, and all three
            // views receive false together.
            BondUtils.setVisibleOrGone(button, viewModelVisibleValue)
            BondUtils.setVisibleOrGone(imageView, viewModelVisibleValue)
            BondUtils.setVisibleOrGone(textView, viewModelVisibleValue)
        }
    }
    companion object {
        /** Inflates action_button; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): ActionButtonBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.select_lc_empty, root, attachToRoot)
        val LAYOUT_VERSION: Int = 0
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
