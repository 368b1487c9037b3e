/*
 * Sizes and tints one finished chart column, made of a bar frame and a bottom frame inside a
 * ConstraintLayout, from height, width and a FinishedItem. These three inputs are plain fields
 * with no setters, so the views take new values only on a pass started by invalidateAll (bit 0x20)
 * or by onFieldChange. onFieldChange sets bit 0x1 when the item's chartMode observable changes and
 * bit 0x2 when its selected observable changes. executeBindings takes and clears the flags under
 * the lock and runs each layout step whose mask they touch. Every mask includes 0x20, so a full
 * pass redoes all of them.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import app.bonds.ui.BondUtils
import app.chart6.ChartMode
import app.chart6.FinishedItem
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.p
import app.ui.common.InvestUiUtils
import colors.resolveColor
import androidx.databinding.d

class ChartSplitBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    ViewDataBinding(bindingComponent, root, 2) {

    /**
     * Maps three views by index: 0 is constraintLayout, 1 is barFrame and 2 is bottomFrame. The
     * parent is given two observable slots, one for chartMode and one for selected.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
    )

    @JvmField
    var height: Int? = null

    @JvmField
    var width: Int? = null

    @JvmField
    var chartData: FinishedItem? = null

    @JvmField
    val constraintLayout: ConstraintLayout = bindings[0] as ConstraintLayout

    /**
     * Every read and write of this field holds the object lock, because observable callbacks may
     * run apart from the binding pass.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val barFrame: FrameLayout

    @JvmField
    val bottomFrame: FrameLayout

    init {
        ensureBindingComponentIsNotNull(InvestUiUtils::class.java)

        constraintLayout.setTag(null)

        barFrame = bindings[1] as FrameLayout
        barFrame.setTag(null)
        bottomFrame = bindings[2] as FrameLayout
        bottomFrame.setTag(null)
        setRootTag(root)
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
     * Local id 0 is chartMode and local id 1 is selected, matching the updateRegistration calls in
     * executeBindings. Returning true schedules a rebind.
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
     * The flags are copied and cleared before any view changes, so bits set during the pass are
     * kept for the next one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0  // Reset dirty flags to zero
        }
        val width = this.width
        val chartData = this.chartData
        val height = this.height
        val width0: Int
        val chartDataMax: Double
        val chartDataColorRes: Int
        val chartDataSelected: Boolean
        val chartDataLargest: Double
        val height0: Int
        val chartDataChartMode: ChartMode?

        width0 = if (dirtyFlags and 0x2dL != 0L) {
            ViewDataBinding.safeUnbox(width)
        } else {
            0
        }

        if (dirtyFlags and 0x3fL != 0L) {


            if (dirtyFlags and 0x38L != 0L) {

                // A null chartData makes both values 0.0.
                chartDataMax = chartData?.heightValue ?: 0.0
                chartDataLargest = chartData?.topValue ?: 0.0

            } else {
                chartDataLargest = 0.0
                chartDataMax = 0.0
            }

            if (dirtyFlags and 0x2dL != 0L) {
                val chartDataChartMode1 = chartData?.chartMode
                // Re-registers local field 0 on the item's chartMode, so its next change calls
                // onFieldChange. A null item drops the registration.
                updateRegistration(0, chartDataChartMode1)

                chartDataChartMode = chartDataChartMode1?.get() as ChartMode?
            } else {
                chartDataChartMode = null
            }

            if (dirtyFlags and 0x2aL != 0L) {
                val chartDataSelected1 = chartData?.selected
                // Re-registers local field 1 on the item's selected observable. That observable
                // drives only the bottomFrame visibility step.
                updateRegistration(1, chartDataSelected1)

                chartDataSelected = chartDataSelected1?.d ?: false

            } else {
                chartDataSelected = false
            }
            if (dirtyFlags and 0x28L != 0L) {

                // A colorRes of 0 means no tint is applied below, so barFrame keeps its current
                // tint.
                chartDataColorRes = chartData?.colorRes ?: 0

            } else {
                chartDataColorRes = 0
            }


        } else {
            chartDataChartMode = null

            chartDataColorRes = 0
            chartDataSelected = false
            chartDataLargest = 0.0

            chartDataMax = 0.0
        }

        height0 = if (dirtyFlags and 0x38L != 0L) {
            ViewDataBinding.safeUnbox(height)
        } else {
            0
        }

        if (dirtyFlags and 0x30L != 0L) {

            // The unboxed height becomes the root height directly, and a null height becomes 0.
            constraintLayout.layoutParams.height = height0

        }

        if (dirtyFlags and 0x2dL != 0L) {

            // Integer division spreads the width across the mode's months, for example 720 / 12 =
            // 60. Whenever 0x2d bits are dirty, chartMode must hold a value with nonzero months,
            // or this line throws.
            val chartWidth = width0 / chartDataChartMode!!.months

            constraintLayout.layoutParams.width = chartWidth
        }


        if (dirtyFlags and 0x28L != 0L) {

            if (chartDataColorRes != 0) {
                val color = resolveColor(barFrame, chartDataColorRes)
                barFrame.backgroundTintList = ColorStateList.valueOf(color)
            }

        }
        if (dirtyFlags and 0x38L != 0L) {

            // Example: a height of 240, topValue 120 and heightValue 30 give 240 - 240 / 120 * 30
            // = 180. A heightValue equal to topValue gives 0, and the bar falls back to
            // WRAP_CONTENT.
            val heightD = height0.toDouble()
            val maxHeight = (heightD - heightD / chartDataLargest * chartDataMax).toInt()

            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
            barFrame.layoutParams.height = if (maxHeight > 0) maxHeight else -2

            // bottomFrame always gets the same height as barFrame, including the WRAP_CONTENT
            // fallback.
            bottomFrame.layoutParams.height = if (maxHeight <= 0) -2 else maxHeight
        }

        if (dirtyFlags and 0x2aL != 0L) {
            // bottomFrame is visible only while selected is true. A null item or observable hides
            // it.
            BondUtils.setVisible(bottomFrame, chartDataSelected)
        }
    }

    companion object {

        @JvmField
        val NO_FLAGS: Int = 0
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
