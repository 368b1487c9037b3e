/*
 * Shows one breakdown tab. It builds a StatsBreakdownViewModel from the tab's arguments, inflates
 * the breakdown layout and hands both the view model and a DetailsAdapter to the binding. The view
 * model is created on first use, which is the viewModel assignment in onCreateView, so the
 * arguments must be set by then.
 */
package app.invest.breakdown2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.binding4.ContentBinding
import app.invest.breakdown.InvestmentRepository
import app.scheduler.SchedulerProvider
import app.ui.compose.FragmentViewModelInitializer
import com.pritatec.invest.stats.ui.breakdown.StatsBreakdownArgs

class InvestmentsDetailsFragment : BaseFragment<BaseViewModel2, DependencyListener>() {

    /**
     * Built from the injected factory's schedulers and investments repository, for the tab's args
     * that the pager adapter puts under INVESTMENTS_DETAILS_SHARED_MODEL.
     */
    private val viewModel by viewModels<StatsBreakdownViewModel> {
        FragmentViewModelInitializer(this, {
            // The factory's dependency pair is read as the scheduler provider first and the
            // repository second. Any other order fails these casts with ClassCastException.
            val providers = vmFactory.dependencies
            StatsBreakdownViewModel(
                providers.first.get() as SchedulerProvider,
                providers.second.get() as InvestmentRepository,
                requireArguments().getParcelable<StatsBreakdownArgs>("INVESTMENTS_DETAILS_SHARED_MODEL")!!,
            )
        })
    }
    /**
     * This is created once per fragment instance, so the same adapter is reused if the view is
     * recreated.
     */
    private val adapter = lazy { DetailsAdapter(DetailsAdapter.DIFF_CALLBACK) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ContentBinding>(inflater, R.layout.stats_breakdown_fragment, container, false)
        binding.contentView.run {
            items.adapter = adapter.value
        }

        binding.viewModel = viewModel

        return binding.root
    }

}
