/*
 * Horizontal layout manager that sizes every item to an equal share of the RecyclerView's width
 * and turns off scrolling, so all items fit on one fixed page. itemsPerPage must be above zero.
 */
package com.pritatec.core.ui.chart.barchart

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class LinearLayoutPagerManager(
        context: Context, val itemsPerPage: Int
) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // A mismatch makes RecyclerView rebuild the params through generateLayoutParams, so items
        // are resized when the width changes.
        return lp != null && lp.width == (getPageSize() / itemsPerPage.toFloat()).roundToInt()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val layoutParams = super.generateDefaultLayoutParams()
        // Example: a width of 1000 with 3 items per page gives 333.33, rounded to 333.
        val pageSize = (getPageSize() / itemsPerPage.toFloat()).roundToInt()
        if (orientation == HORIZONTAL) layoutParams.width = pageSize
        else layoutParams.height = pageSize
        return layoutParams
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(lp)
        val pageSize = (getPageSize() / itemsPerPage.toFloat()).roundToInt()
        if (orientation == HORIZONTAL) layoutParams.width = pageSize
        else layoutParams.height = pageSize
        return layoutParams
    }

    /**
     * Scrolling is disabled in both directions; items beyond one page are never scrolled into
     * view.
     */
    override fun canScrollHorizontally() = false
    override fun canScrollVertically() = false

    private fun getPageSize(): Int {
        return if (orientation == HORIZONTAL) width else height
    }
}
