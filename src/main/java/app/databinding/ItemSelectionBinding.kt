/*
 * Data binding for a row with a divider and a content layout, driven by a MockedRangeItem's
 * percent. Setting ratingState stores the item, marks bit 1 dirty and requests a rebind.
 * executeBindings takes and clears the flags under the lock and, when bit 1 or 2 is set, shows the
 * divider only for a positive percent and sizes the content layout's height from it. Construction
 * maps three views, clears their tags and invalidates so a first pass runs.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import app.bonds.ui.BondUtils
import app.ui.common.InvestUiUtils
import app.ui.common.ViewDensity as UiComponents
import dradanor.creation.MockedRangeItem

class ItemSelectionBinding private constructor(bindingComponent : androidx.databinding.DataBindingComponent,root : View,os : Array<Any?>) :
    ViewDataBinding(bindingComponent,root,0) {

    /**
     * Backing field for ratingState; a null item is read as percent 0.
     */
    internal var viewModel : MockedRangeItem? = null

    /** The row's placeholder item (the layout's ratingState variable); setting it rebinds the row. */
    internal var ratingState: MockedRangeItem?
        get() = viewModel
        set(value) {
            viewModel = value
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            requestRebind()
        }

    val dividerView : View
    val contentLayout : LinearLayout
    /**
     * Starting at -1 sets every bit until the first invalidateAll() or s() runs.
     */
    var dirtyFlags : Long = -1

    public constructor(bindingComponent : androidx.databinding.DataBindingComponent,root : View) : this(
        bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,3,null,null)
    )
    init {
        this.ensureBindingComponentIsNotNull(InvestUiUtils::class.java)
        // The mapped array holds the root frame at index 0, the content layout at 1 and the
        // divider at 2, matching the count of 3 passed to mapBindings.
        dividerView = os[2] as View
        this.dividerView.setTag(null)
        val frameLayout = os[0] as FrameLayout
        frameLayout.setTag(null)
        contentLayout = os[1] as LinearLayout
        this.contentLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings() : Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun executeBindings() {
        var dirtyFlags : Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var dimension36 = 0
        var isVisible = false
        if ((dirtyFlags and 3L) != 0L) {
            val percent = viewModel?.percent ?:0
            if (percent > 0) {
                isVisible = true
            }
            // Maps percent onto a 56 dp scale with integer division: 50 gives 28, 33 gives 1848 /
            // 100 = 18, and 0 gives a zero height.
            dimension36 = (percent * 56) / 100
        }
        if ((dirtyFlags and 3L) != 0L) {
            val divider = dividerView
            BondUtils.setVisibleOrGone(divider, isVisible)
            // Converts the dp value to pixels for this view and writes it back through
            // setLayoutParams so the new height is laid out.
            val viewDpToPxTemplate = UiComponents.viewDpToPx(contentLayout,dimension36)
            val layoutParams = contentLayout.getLayoutParams()
            layoutParams.height = viewDpToPxTemplate
            contentLayout.setLayoutParams(layoutParams)
        }
    }

    companion object {
        /** Inflates item_selection; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): ItemSelectionBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.item_selection, root, attachToRoot)
        @JvmField
        val DEFAULT_FLAGS : Int = 0
    }

    /**
     * No observable fields are tracked, so no field change ever triggers a rebind from here.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int) : Boolean {
        return false
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
