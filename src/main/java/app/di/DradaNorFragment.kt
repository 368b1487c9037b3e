/*
 * A fragment in a sliding flow that shows a list of diversification score rows in a
 * toolbar-and-recycler layout. On attach it finds its listener in the parent fragment or the
 * activity, and on create it logs an analytics event. The layout is then bound to the fragment and
 * its view model. On start it subscribes to the view model's item list and events, and each
 * subscription is registered for disposal on stop.
 */
package app.di

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.RecyclerToolbarBinding
import app.ui.base.BaseViewModel2
import app.ui.compose.FragmentViewModelInitializer
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment
import com.pritatec.invest.strategy.ui.automated.DradaNorListener
import invest.analytics.AnalyticsHolder
import app.databinding.fields.NonNullObservableField
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.DradaNorFlowScreen
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs

class DradaNorFragment : SlidingContentFragment<BaseViewModel2, ProviderHolder>() {

    /**
     * The cast is checked only on the first read of the value, and it throws ClassCastException if
     * the callback returns another args type.
     */
    val firstLazy = lazy { LoadableFragmentCallback(this, 0)() as SlidingDradaNorCreationArgs.Confirmation }

    /**
     * This is assigned in onAttach, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var host: DradaNorListener
    /**
     * This must be set before onCreate, because onCreate logs through it.
     */
    internal lateinit var analytics: AnalyticsHolder
    val secondLazy = lazy(LoadableFragmentCallback(this, 1))
    // The flow's model (the parent screen's), which the summary rows show.
    @Suppress("UNCHECKED_CAST")
    val valueLazy = lazy { (requireParentFragment() as DradaNorFlowScreen).validationState as NonNullObservableField<DradaNorCreationModel> }
    /**
     * The view model is created on first access, which is at the latest in onCreateView.
     */
    val viewModel by viewModels<DradaNorCreationViewModel>(factoryProducer = FragmentViewModelInitializer(this, LoadableFragmentCallback(this, 2), 10))
    val adapter = lazy(LoadableFragmentCallback(this, 3))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so the activity is used only for a fragment with
        // no parent.
        val parent: Any? = parentFragment ?: activity
        host = parent as? DradaNorListener
            ?: throw ClassCastException("$parent must implement ${DradaNorListener::class}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.analytics.logEvent(null, "cas_confirm_strategy_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = RecyclerToolbarBinding.inflate(inflater)
        binding.firstModel = this
        binding.secondModel = viewModel
        // Reading the lazy value creates the adapter at this point.
        binding.recyclerView.adapter = adapter.value as StrategyListAdapter
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The subscription is made in onStart and disposed on stop, so each start/stop cycle holds
        // only one subscription.
        viewModel.adapter.items.observe().subscribe(::setItems).disposeOnStop()
        // A change that resets the custom diversification is told to the user.
        viewModel.toEvent.subscribe { ConfirmActionHandler(this, 0)(it) }.disposeOnStop()
    }

    /**
     * If this is called before onCreateView, reading the lazy value creates the adapter here.
     */
    fun setItems(items: List<DiversificationScoreUiState>) = (adapter.value as StrategyListAdapter).submitList(items)
}
