/*
 * Shows a bottom-sliding dialog of filter rows kept in step with LCAdvancedFilterViewModel, which
 * is built from the component's dependencies and the parcelled LCAdvancedFilterArgs. The adapter
 * sends option taps to toggleSelection and opens a RangeFilterSheet for range taps. While the
 * fragment is started, the close trigger dismisses the dialog and the update trigger redraws the
 * list. dismiss writes the current filters back into the args before closing.
 */
package app.filter.binding

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.databinding.AdvancedFilterBinding
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.common.showNow
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.pritatec.data.invest.model.getAnalyticsName
import com.pritatec.data.invest.model.infoRes
import com.pritatec.data.invest.model.subtitleRes
import com.pritatec.data.invest.model.titleRes
import com.pritatec.invest.strategy.ui.automated.filter.advanced.LCAdvancedFilterArgs
import com.pritatec.invest.strategy.ui.automated.filter.advanced.range.LCAdvancedRangeFilterArgs
import invest.analytics.AnalyticsHolder
import invest.strategy.rangefilter.RangeFilterSheet
import javax.inject.Inject

class AdvancedFilterFragment : BaseDialogFragment2(direction = SlideDirection.BOTTOM) {
    /**
     * Created on first access; the initializer reads args lazily, so the arguments must already
     * hold the filter args by then.
     */
    internal val viewModel: LCAdvancedFilterViewModel by viewModels {
        viewModelFactory { initializer {
            val component = vmFactory as AdvancedFilterComponent
            val filterArgs = args
            val dependencies = component.dependencies
            val id = dependencies.filterSourceProvider.get()
            val schedulers = dependencies.schedulersProvider.get()
            LCAdvancedFilterViewModel(id, schedulers, filterArgs)
        } }
    }
    private val args: LCAdvancedFilterArgs by lazy {
        val bundle = requireArguments()
        // API 33 and above use the typed getParcelable; older versions read an untyped Parcelable
        // and safe-cast it, giving null on a wrong type.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("LC_ADVANCED_FILTER_KEY", LCAdvancedFilterArgs::class.java)
        } else {
            bundle.getParcelable<Parcelable>("LC_ADVANCED_FILTER_KEY") as? LCAdvancedFilterArgs
        }
        // Throws IllegalArgumentException when the key is absent or holds another type.
        requireNotNull(parcelable) { "Parcelable with key=LC_ADVANCED_FILTER_KEY not found." }
    }

    /**
     * Must be injected before onCreate, which logs with it at once; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: AnalyticsHolder

    private val adapter: FilterAdapter by lazy {
        // A range tap logs which filter type is being configured, then opens a sheet for that
        // range.
        FilterAdapter(::onOptionFilterTapped) { range ->
            analytics.analytics.logEvent(
                bundleOf(
                    "type" to range.type.getAnalyticsName()
                ),
                "cas_lc_advanced_filters_configure_tapped"
            )
            val type = range.type
            val rangeArgs = LCAdvancedRangeFilterArgs(
                getString(type.titleRes()),
                getString(type.subtitleRes()),
                getString(type.infoRes()),
                range
            )
            val sheet = RangeFilterSheet()
            // A fresh sheet has no arguments, so a new Bundle is made; any existing arguments
            // would be kept.
            sheet.arguments = (sheet.arguments ?: Bundle()).apply {
                putParcelable("LC_ADVANCED_RANGE_FILTER_KEY", rangeArgs)
            }
            sheet.showNow(childFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.analytics.logEvent(null, "cas_lc_advanced_filters_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return AdvancedFilterBinding
            .inflate(inflater, container, false)
            .apply {
                // The layout gets the fragment under viewModel and the real view model under
                // filterState.
                viewModel = this@AdvancedFilterFragment
                filterState = this@AdvancedFilterFragment.viewModel
                filterList.adapter = adapter
            }
            .root
    }

    override fun onStart() {
        super.onStart()

        // Closing goes through the overridden dismiss, so the filters are saved.
        disposeOnStop(viewModel.viewState.closeTrigger.subscribe {
            dismiss()
        })

        // Redraws every row without diffing, so each row rebinds from its current item.
        disposeOnStop(viewModel.viewState.updateTrigger.subscribe {
            adapter.notifyDataSetChanged()
        })
    }

    // Stores the chosen filters before the dialog closes
    override fun dismiss() {
        // Runs before super.dismiss so the chosen filters reach args.lc, even when the close
        // trigger starts the dismissal.
        viewModel.args.lc.filters.set(viewModel.currentFilters())
        super.dismiss()
    }

    private fun onOptionFilterTapped(filter: OptionFilter) {
        viewModel.toggleSelection(filter)
    }
}
