/*
 * Sizes and tints one chart bar from a CurrentItem and two plain numbers, mCurrentPage and
 * mTotalPages, using a dirty-flag scheme. Each setter and onFieldChange ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the object lock
 * and redoes only the layout steps whose mask they touch. Bit 0x1 follows the item's chartMode
 * observable, 0x2 its selected observable, 0x4 mTotalPages, 0x8 mCurrentItem, 0x10 mCurrentPage,
 * and 0x20 a full pass. The inputs live in the inherited m fields, so a pass always reads their
 * latest values.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import app.R
import app.bonds.ui.BondUtils
import app.chart6.ChartMode
import app.chart6.CurrentItem
import androidx.databinding.DataBindingComponent
import app.ui.common.InvestUiUtils
import androidx.databinding.ViewDataBinding
import androidx.databinding.d
import androidx.databinding.p
import colors.resolveColor

class ChartBarBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    PickerBinding(
        bindingComponent,
        root,
        bindings[1] as FrameLayout?,
        bindings[0] as ConstraintLayout?,
        bindings[3] as View?
    ) {

    /**
     * Maps four views from the inflated root. Index 3 is the view with id separator and goes to
     * the parent constructor with indices 0 and 1. Index 2 becomes frameLayout.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    /**
     * Every read and write of this field holds the object lock, because setters and observable
     * callbacks may run apart from the binding pass.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val frameLayout: FrameLayout

    init {
        ensureBindingComponentIsNotNull(InvestUiUtils::class.java)

        container.setTag(null)
        rootLayout.setTag(null)

        frameLayout = bindings[2] as FrameLayout
        frameLayout.setTag(null)
        setRootTag(root)
        // invalidateAll() replaces the initial -1 flags with 0x20, so construction always ends with a full
        // pass.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Receives changes from observables registered through updateRegistration: local id 0 is the
     * item's chartMode and 1 is its selected flag. Returning true makes the library schedule a
     * rebind; any other id or field id is ignored with false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Bit 0x10 reruns the bar-height and root-height steps, whose masks are 0x38 and 0x30.
     */
    override fun setCurrentPage(currentPage: Int?) {
        this.mCurrentPage = currentPage
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        p(9)
        requestRebind()
    }

    /**
     * Bit 0x8 reruns every item-driven step except the root height.
     */
    override fun setCurrentItem(pageState: CurrentItem?) {
        this.mCurrentItem = pageState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        p(13)
        requestRebind()
    }

    /**
     * Bit 0x4 appears only in mask 0x2d, so it reruns just the width step.
     */
    override fun setTotalPages(totalPages: Int?) {

        this.mTotalPages = totalPages
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        p(25)
        requestRebind()
    }

    /**
     * The flags are copied and cleared first, so any change made while views are being updated
     * sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0  // Reset dirty flags to zero
        }
        val totalPages = mTotalPages
        val pageState = mCurrentItem
        val currentPage = mCurrentPage
        val pageStateMax: Double
        val pageStateColorRes: Int
        val pageStateSelected: Boolean
        val pageStateLargest: Double
        // safeUnbox turns a null mTotalPages into 0. The value is only needed by the width step,
        // which uses the same mask 0x2d.
        val totalPagesI = if (dirtyFlags and 0x2dL != 0L) {
            ViewDataBinding.safeUnbox(totalPages)
        } else {
            0
        }
        val pageStateChartMode: ChartMode?


        if (dirtyFlags and 0x3fL != 0L) {


            // Mask 0x38 (full pass, item or current page) drives the bar-height step. A null item
            // leaves both values at 0.0.
            if (dirtyFlags and 0x38L != 0L && pageState != null) {

                pageStateMax = pageState.heightValue
                pageStateLargest = pageState.topValue

            } else {
                pageStateLargest = 0.0
                pageStateMax = 0.0
            }

            if (dirtyFlags and 0x2dL != 0L) {
                val pageStateChartMode1 = pageState?.chartMode
                // Ties local field 0 to the current item's chartMode, so later changes to it reach
                // onFieldChange. A null item passes null and drops that registration.
                updateRegistration(0, pageStateChartMode1)

                pageStateChartMode = pageStateChartMode1?.get() as ChartMode?
            } else {
                pageStateChartMode = null
            }

            if (dirtyFlags and 0x2aL != 0L) {
                val pageStateSelected1 = pageState?.selected
                updateRegistration(1, pageStateSelected1)

                pageStateSelected = pageStateSelected1?.d ?: false

            } else {
                pageStateSelected = false
            }
            if (dirtyFlags and 0x28L != 0L && pageState != null) {

                pageStateColorRes = pageState.colorRes

            } else {
                pageStateColorRes = 0
            }


        } else {
            pageStateChartMode = null

            pageStateColorRes = 0
            pageStateSelected = false
            pageStateLargest = 0.0

            pageStateMax = 0.0
        }

        val currentPageI = if (dirtyFlags and 0x38L != 0L) {
            ViewDataBinding.safeUnbox(currentPage)
        } else {
            0
        }

        // A colorRes of 0 skips the tint, so the tint already on container stays.
        if (dirtyFlags and 0x28L != 0L) {

            if (pageStateColorRes != 0) {
                val color = resolveColor(container, pageStateColorRes)
                container.backgroundTintList = ColorStateList.valueOf(color)
            }

        }

        if (dirtyFlags and 0x38L != 0L) {

            // Example: mCurrentPage 200, topValue 100 and heightValue 25 give 200 - 200 / 100 * 25
            // = 150. The bar is then 150 high and the separator margin is 142. A heightValue equal
            // to topValue gives 0, and the bar falls back to WRAP_CONTENT.
            val height = currentPageI.toDouble()
            val maxHeight = (height - height / pageStateLargest * pageStateMax).toInt()

            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
            container.layoutParams.height = if (maxHeight > 0) maxHeight else -2

            val separator: View? = view
            if (separator != null) {
                val params = separator.layoutParams as ViewGroup.MarginLayoutParams
                // The margin tracks maxHeight even when the bar falls back to WRAP_CONTENT, so a
                // result of 0 gives a margin of -8.
                params.bottomMargin = maxHeight - 8
                separator.layoutParams = params
                // The separator is shown only while heightValue is zero or above.
                BondUtils.setVisible(separator, pageStateMax >= 0.0)
            }

            // frameLayout always gets the same height as the bar frame (container).
            frameLayout.layoutParams.height = if (maxHeight <= 0) -2 else maxHeight
        }

        if (dirtyFlags and 0x30L != 0L) {

            // The unboxed mCurrentPage value is used directly as the root height.
            rootLayout.layoutParams.height = currentPageI

        }

        if (dirtyFlags and 0x2dL != 0L) {

            // Integer division spreads mTotalPages across the mode's months, for example 1200 / 12
            // = 100. Whenever these bits are dirty, chartMode must hold a value with nonzero
            // months, or this line throws.
            val width = totalPagesI / pageStateChartMode!!.months

            rootLayout.layoutParams.width = width
        }

        if (dirtyFlags and 0x2aL != 0L) {
            // frameLayout is visible only while selected is true. A null item or observable hides
            // it.
            BondUtils.setVisible(frameLayout, pageStateSelected)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {

        /**
         * Tells mapBindings that layout id separator belongs at binding index 3.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.separator, 3)
        }
    }
}
