/*
 * Layout that shows a ChartModel and an amount through a data-bound layout, with a separate layout
 * inflated for preview in the editor.
 */
package com.pritatec.core.ui.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ChartScreenBinding
import app.chart5.ChartModel

class ChartView  @JvmOverloads constructor(context: Context
                                           , attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0)  {

    /**
     * Inflated into this view on first use of binding, which only setChartData triggers.
     */
    private val bindingLazy : Lazy<ChartScreenBinding> = lazy {
                val binding = ChartScreenBinding.inflate(LayoutInflater.from(context), this, true)
        binding
    }

    private val binding: ChartScreenBinding
        get() = bindingLazy.value

    init {
        if(isInEditMode){
            View.inflate(getContext(), R.layout.investment_chart, this)
        }
    }

    /**
     * The model and amount are set together on every call.
     */
    fun setChartData(model: ChartModel, value: Double) {
        binding.viewData = model
        binding.amount = value
    }
}
