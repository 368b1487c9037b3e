/*
 * Inflates the profit-graph error layout with data binding and exposes setLoading to switch it
 * between a loading state and a retry state with animated visibility. The binding is public so
 * callers can reach its views directly.
 */
package com.pritatec.invest.strategy.ui.overview.profit

import app.databinding.ProgressButtonBinding as ProfitGraphErrorViewBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import views.animateVisibility

class ProfitGraphErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    val binding: ProfitGraphErrorViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        @LayoutRes val layout = R.layout.profit_graph_error_view
        binding = DataBindingUtil.inflate(inflater, layout, this, true)

        if (isInEditMode) {
            inflate(context, layout, this)
        }
    }

    fun setLoading(isLoading: Boolean) {
        // The retry button is disabled while loading, so taps during a request are ignored.
        binding.tryAgain.isEnabled = !isLoading
        binding.loading.animateVisibility(!isLoading)
        binding.tryAgain.animateVisibility(isLoading)
    }
}
