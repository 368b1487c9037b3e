/*
 * Shows a strategy overview as a two-column grid built from the navigation arguments. The view
 * model comes from StrategyOverviewCallback given navArgs, and the adapter from
 * StrategyOverviewAction. onCreateView binds both into the layout and sets a grid sized by
 * OverviewSpanSizeLookup.
 */
package com.pritatec.invest.strategy.ui.overview

import invest.analytics.StopCancelledTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import com.pritatec.data.model.InvestmentsDetailsType
import com.pritatec.invest.strategy.R
import databinding.StrategyOverviewFragmentBinding
import javax.inject.Inject

class StrategyOverviewFragment : BaseFragment<BaseViewModel2, OverviewContract>() {

    val navArgs: StrategyOverviewFragmentArgs by navArgs()

    /**
     * The initializer runs only when this fragment's store has no such view model yet, so it
     * survives configuration changes; the invoke result is cast, and a wrong type fails with
     * ClassCastException on first access.
     */
    val viewModel: StrategyOverviewViewModel by viewModels {
        viewModelFactory {
            initializer { StrategyOverviewCallback(this@StrategyOverviewFragment, 0).invoke(navArgs) as StrategyOverviewViewModel }
        }
    }

    /**
     * An explicit Lazy, so the adapter is built on the first value read in onCreateView and the
     * same instance is reused if the view is re-created.
     */
    val adapter: Lazy<StrategyOverviewAdapter> = lazy {
        StrategyOverviewAction(this, 0).invoke() as StrategyOverviewAdapter
    }

    @Inject lateinit var analytics: StopCancelledTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val dataBinding = StrategyOverviewFragmentBinding
            .inflate(inflater, container, false)
            .apply {
                // These binding variables let the layout's expressions reach the view model and
                // fragment.
                viewmodel = this@StrategyOverviewFragment.viewModel
                fragment = this@StrategyOverviewFragment
            }

        with(dataBinding.contentView.items) {
            // Inside with, adapter means the RecyclerView's own property, so the fragment's field
            // needs the qualified this.
            adapter = this@StrategyOverviewFragment.adapter.value

            // Two spans, vertical, not reversed; the lookup decides per position how many of the
            // two columns an item fills.
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false).apply {
                spanSizeLookup = OverviewSpanSizeLookup(this@StrategyOverviewFragment)
            }
        }

        return dataBinding.root
    }

    /** The toolbar's navigation icon (the binding's StrategyOverviewCallback): back to the previous screen. */
    fun onCallbackInvoked() {
        // Throws IllegalStateException if this fragment is not inside a navigation host; the
        // Boolean result is ignored.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
    }

    companion object {

        /**
         * Calls getString, so the fragment must be attached to a context; any type other than the
         * three listed gives an empty string.
         */
        fun titleFor(fragment: StrategyOverviewFragment, type: InvestmentsDetailsType) = when (type) {
            InvestmentsDetailsType.LENDING_COMPANIES -> fragment.getString(R.string.common_loan_originators)
            InvestmentsDetailsType.AVG_INTEREST_RATE -> fragment.getString(R.string.common_interest_rate_accruals)
            InvestmentsDetailsType.AVG_REMAINING_TERM -> fragment.getString(R.string.investment_base_remaining_term)
            else -> ""
        }
    }
}
