/*
 * Layout that shows a ChartInfoModel through a data-bound layout and lets callers toggle the
 * binding's flag variable.
 */
package com.pritatec.core.ui.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.base.LifecycleConstraintLayout
import app.binding.ShimmerBalanceBinding
import app.chart5.ChartInfoModel

class ChartInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LifecycleConstraintLayout(context, attrs, 0) {

    /**
     * Inflated on the first call to setModel or setValueVisible, not during construction.
     */
    private val bindingLazy : Lazy<ShimmerBalanceBinding> = lazy {
        val binding = ShimmerBalanceBinding.inflate(LayoutInflater.from(context), this, true)
        binding
    }

    private val binding: ShimmerBalanceBinding
        get() = bindingLazy.value

    init {
        // In the layout editor a separate placeholder layout is inflated instead, since the
        // binding is never accessed there.
        if (isInEditMode) {
            View.inflate(getContext(), R.layout.percent_diff_shimmer_appbar, this)
        }
    }

    fun setModel(model: ChartInfoModel) {
        binding.viewData = model
    }

    /**
     * Passed to the binding as its flag variable; the layout decides how it is used.
     */
    fun setValueVisible(visible: Boolean) {
        binding.flag = visible
    }
}
