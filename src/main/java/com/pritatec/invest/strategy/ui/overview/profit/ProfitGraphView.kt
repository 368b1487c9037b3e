/*
 * Shows a profit chart whose PortfolioChartViewModel is created when the view is attached to a
 * window. It is built from the view-tree ViewModelStoreOwner, using the retry click stream of
 * StrategyOverviewViewModel in that owner. Callers must set strategyId and editable before
 * attachment, because both are read only once, when the chart view model is made.
 */
package com.pritatec.invest.strategy.ui.overview.profit

import app.databinding.ProfitGraphBinding2 as ProfitGraphBinding

import app.callbacks2.FlowProvider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner

import com.pritatec.invest.strategy.ui.overview.StrategyOverviewViewModel

import dependencies.PortfolioChartViewModel
import dependencies.ProfitGraphViewModelFactory as PortfolioChartViewModelProviderFactory
import dependencies.Dependencies

import javax.inject.Inject

class ProfitGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    /**
     * Because this is lazy, the layout is first inflated when initViewModel assigns
     * binding.viewModel, so outside edit mode nothing appears until an owner is found.
     */
    private val binding: ProfitGraphBinding by lazy {
        ProfitGraphBinding.inflate(LayoutInflater.from(context), this, true)
    }
    lateinit var viewModel: PortfolioChartViewModel
    var editable: Boolean = false
    lateinit var strategyId: String

    @Inject
    lateinit var vmFactory: Dependencies

    init {
        (context.applicationContext as? FlowProvider)?.flow?.inject(this)
        if (isInEditMode) {
            inflate(context, R.layout.profit_graph_view, this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initViewModel()
    }

    fun initViewModel() {
        findViewTreeViewModelStoreOwner()?.let { owner ->
            if (!::viewModel.isInitialized) {
                val parentViewModel = ViewModelProvider(owner)[StrategyOverviewViewModel::class]
                val tryAgainClicks = parentViewModel.viewState.graph.tryAgainClicks
                // Both view models are keyed by class in the owner's store, so views under one
                // owner share a chart view model, and a later view's factory and strategyId are
                // ignored.
                viewModel = ViewModelProvider(
                    owner.viewModelStore,
                    PortfolioChartViewModelProviderFactory(this, strategyId, editable, tryAgainClicks),
                )[PortfolioChartViewModel::class]
                binding.viewModel = viewModel
            }
        }
    }
}
