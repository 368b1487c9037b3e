/*
 * Sizes one gray chart column from a height, a width and a GrayItem, using a dirty-flag scheme.
 * setHeight and setWidth store their value, OR in 0x8 or 0x2, and request a rebind. A change to
 * the item's chartMode observable sets 0x1 through onFieldChange, and 0x10 marks a full pass.
 * executeBindings takes and clears the flags under the lock, then sizes constraintLayout and
 * frameLayout only for the steps whose masks are dirty.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import app.R
import app.chart6.ChartMode
import app.chart6.GrayItem
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.p
import app.ui.common.InvestUiUtils
import androidx.databinding.r

class ChartLineBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    ViewDataBinding(bindingComponent, root, 1) {

    /**
     * Maps two views with no id table: index 0 is constraintLayout and index 1 is frameLayout. The
     * parent is given one observable slot, which matches local id 0.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
    )

    @JvmField
    var height: Int? = null

    @JvmField
    var width: Int? = null

    /**
     * Assigning this field sets no dirty bit, so a new item shows only on a pass that other bits
     * start.
     */
    @JvmField
    var chartData: GrayItem? = null

    @JvmField
    val constraintLayout: ConstraintLayout = bindings[0] as ConstraintLayout

    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val frameLayout: FrameLayout

    init {
        ensureBindingComponentIsNotNull(InvestUiUtils::class.java)

        constraintLayout.setTag(null)

        frameLayout = bindings[1] as FrameLayout
        frameLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only local id 0, the item's chartMode, is tracked. A change to it sets bit 0x1 and returns
     * true, so a rebind is scheduled.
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
        }
        return false
    }

    /**
     * Bit 0x8 appears in both the root-height mask 0x18 and the frameLayout mask 0x1c, so it
     * reruns both steps.
     */
    fun setHeight(height: Int?) {
        this.height = height
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        p(9)
        requestRebind()
    }

    /**
     * Bit 0x2 appears only in mask 0x17, so it reruns just the width step.
     */
    fun setWidth(width: Int?) {
        this.width = width
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        p(25)
        requestRebind()
    }

    /**
     * The flags are copied and cleared under the lock, so bits set during the pass wait for the
     * next one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val width = this.width
        val chartData = this.chartData
        val height = this.height


        // This stays 0 unless the 0x1c step below reads height. The root-height step uses mask
        // 0x18, which is a subset of 0x1c, so it always sees the unboxed value.
        var height0 = 0
        val chartDataMax: Double
        var chartDataChartMode: ChartMode? = null

        val width0 = if (dirtyFlags and 0x17L != 0L) {
            ViewDataBinding.safeUnbox(width)
        } else {
            0
        }

        if (dirtyFlags and 0x1fL != 0L) {


            if (dirtyFlags and 0x1cL != 0L && chartData != null) {

                chartDataMax = chartData.heightValue

            } else {
                chartDataMax = 0.0
            }

            if (dirtyFlags and 0x17L != 0L) {
                val chartDataChartMode1 = chartData?.chartMode
                // Re-registers local field 0 on the item's chartMode. A null item drops the
                // registration.
                updateRegistration(0, chartDataChartMode1)

                if (chartDataChartMode1 != null) {
                    chartDataChartMode = chartDataChartMode1.get() as ChartMode?
                }
            }


        } else {
            chartDataMax = 0.0
        }

        val padding: Int
        // Example: a height of 300 and a chart6_separator_margin of 16 px give a padding of 284.
        // getDimension returns pixels, and toInt drops any fraction.
        if (dirtyFlags and 0x1cL != 0L) {
            height0 = ViewDataBinding.safeUnbox(height)
            val result = frameLayout.resources.getDimension(R.dimen.chart6_separator_margin).toInt()
            padding = height0 - result
        } else {
            padding = 0
        }

        if (dirtyFlags and 0x18L != 0L) {


            constraintLayout.layoutParams.height = height0

        }

        if (dirtyFlags and 0x17L != 0L) {

            // Integer division spreads the width across the mode's months, for example 360 / 12 =
            // 30. Whenever 0x17 bits are dirty, chartMode must hold a value with nonzero months,
            // or this line throws.
            val chartWidth = width0 / chartDataChartMode!!.months

            constraintLayout.layoutParams.width = chartWidth
        }

        if (dirtyFlags and 0x1cL != 0L) {

            val paddingD = padding.toDouble()
            val maxHeight = (paddingD - paddingD / chartDataMax * 0.0).toInt()
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
            frameLayout.layoutParams.height = if (maxHeight <= 0) -2 else maxHeight
        }
    }

    companion object {

        @JvmField
        val NO_FLAGS: Int = 0
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
