package app.invest.lendercompanies

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.R
import app.account.UserRepository
import app.databinding.ToolbarListBinding2
import app.databinding.fields.NonNullObservableField
import app.scheduler.SchedulerProvider
import app.strategy.DiversificationRepository
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.DradaNorFlowScreen
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import invest.analytics.AnalyticsHolder
import retry.RetryDelay
import theme.StringResources
import javax.inject.Inject

/**
 * Automated strategy creation page where the lender companies are chosen. The list and its
 * filters live in [LenderFilterContext], which keeps the parent flow's model in step; tapping a
 * lender's filter opens the advanced filter sheet (DispatchLambda kind 23).
 */
class LcSelectionFragment : SlidingContentFragment<LenderFilterContext, LcSelectionComponent>() {

    @Inject lateinit var analyticsTracker: AnalyticsHolder

    val lenderCompanyArgs: Lazy<SlidingDradaNorCreationArgs.LenderCompanies> = lazy {
        val arguments = requireArguments()
        val args = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("AUTOMATED_STRATEGY_LENDER_COMPANIES_KEY", SlidingDradaNorCreationArgs.LenderCompanies::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("AUTOMATED_STRATEGY_LENDER_COMPANIES_KEY") as? SlidingDradaNorCreationArgs.LenderCompanies
        }
        requireNotNull(args) { "Parcelable with key=AUTOMATED_STRATEGY_LENDER_COMPANIES_KEY not found." }
    }

    /** The flow's shared strategy model; the parent must be the creation (or edit) flow. */
    @Suppress("UNCHECKED_CAST")
    val flowStateHolder: Lazy<NonNullObservableField<DradaNorCreationModel>> = lazy {
        (requireParentFragment() as DradaNorFlowScreen).validationState as NonNullObservableField<DradaNorCreationModel>
    }

    private val viewModel by viewModels<LenderFilterContext> {
        viewModelFactory {
            initializer {
                // The injector hands the five providers in the view model's order.
                val dependencies = vmFactory.dependencies
                val model = flowStateHolder.value
                val selection = model.get().lenderCompanies as? DradaNorCreationModel.LCs.Item
                @Suppress("UNCHECKED_CAST")
                LenderFilterContext(
                    dependencies.first.get() as SchedulerProvider,
                    dependencies.second.get() as DiversificationRepository,
                    dependencies.third.get() as UserRepository,
                    dependencies.fourth.get() as LenderListBuilder,
                    dependencies.fifth.get() as StringResources,
                    RetryDelay(),
                    lenderCompanyArgs.value.advancedFilters,
                    model as NonNullObservableField<Any>,
                    selection,
                    (requireParentFragment() as DradaNorFlowScreen).bindingData
                )
            }
        }
    }

    fun requireViewModel(): LenderFilterContext = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ToolbarListBinding2>(inflater, R.layout.select_lc_fragment, container, false)
        binding.viewModel = this
        binding.editState = viewModel
        // The row filter opens the advanced filter sheet (DispatchLambda kind 23); nothing in the
        // tree names what the notes badge and disclaimer open, nor the filter list screen.
        binding.recyclerView.adapter = InvestmentStatusAdapter(
            onFilterClicked = { app.ui.DispatchLambda(this, 23)(it) },
            onNotesBadgeClicked = {},
            onDisclaimerClicked = {},
            onFiltersClicked = {},
            selectAllClicked = { viewModel.selectAll(viewModel.summaryItem.selectAll.get()) },
            deselectAllClicked = { viewModel.selectAll(false) },
            clearFiltersClicked = { viewModel.clearFilters() }
        )
        return binding.root
    }
}
