/*
 * Runs the diversification list screen. The init block builds lazy providers from
 * DiversificationLambda indices for the parent's creation model, the view model, the toolbar and
 * the snackbar. onCreateView binds the view model, installs the adapter and ties a snackbar to the
 * rate-total warning. onResume rebuilds the rows from the model's rates and the view model's
 * lending companies. The view model can be created only while a parent fragment exists, because
 * its creator reads presenter, and presenter reads the parent screen.
 */
package diversification2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.databinding.StrategyListBinding
import app.databinding.fragment
import app.databinding.recyclerView
import app.databinding.viewModel
import app.ui.common.toObservable
import com.google.android.material.snackbar.Snackbar
import app.ui.base.BaseViewModel2
import app.ui.compose.FragmentViewModelInitializer
import app.ui.verify.DiversificationFragmentContract
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.DiversificationRatesDO
import com.pritatec.data.invest.model.LenderCompanyDO
import invest.analytics.AnalyticsHolder
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import Te.*

class DiversificationFragment : SlidingContentFragment<BaseViewModel2, BuyStatus>(),
    DiversificationFragmentContract {

    @Inject
    lateinit var analytics: AnalyticsHolder

    // Index 0 resolves to the parent DradaNorFlowScreen's validationState. Reading this before the
    // fragment has a parent throws.
    val presenter: Lazy<Any?> = lazy(DiversificationLambda(this, 0))

    val viewModelLazy: ViewModelLazy<DiversificationBindingModelBuilderScopeGlobal>

    var toolbar: Lazy<Any?>

    var snackbar: Lazy<Any?>

    init {
        val creator = DiversificationLambda(this, 1)
        // The factory wraps index 1, so the first viewModel() call builds the view model from the
        // parent's model field and this fragment's dependencies.
        val factoryProducer = FragmentViewModelInitializer(this, creator, 12)
        val ownerProducer = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // Index 0 supplies this fragment's ViewModelStore. Index 1 supplies its default creation
        // extras, or CreationExtras.Empty when none exist.
        @Suppress("UNCHECKED_CAST")
        viewModelLazy = ViewModelLazy(
            DiversificationBindingModelBuilderScopeGlobal::class,
            ViewModelStoreLambda(owner, 0) as () -> ViewModelStore,
            factoryProducer as () -> ViewModelProvider.Factory,
            ViewModelStoreLambda(owner, 1) as () -> CreationExtras
        )
        toolbar = lazy(DiversificationLambda(this, 2))
        snackbar = lazy(DiversificationLambda(this, 3))
    }

    // ViewModelLazy creates the instance on first access and caches it, so later calls return that
    // same instance.
    fun viewModel(): DiversificationBindingModelBuilderScopeGlobal = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fires each time onCreate runs, including for a fragment recreated from saved state.
        analytics.analytics.track(null, "cas_set_diversification_screen")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without a parent. The returned root is attached by the fragment's
        // container.
        val binding = StrategyListBinding.inflate(inflater, null, false)
        binding.fragment = this
        binding.viewModel = viewModel()
        binding.recyclerView.adapter = DiversificationAdapter(DiversificationAdapter.DIFF_CALLBACK)
        // Each view gets its own toolbar and snackbar, not those of a view destroyed before it.
        toolbar = lazy(DiversificationLambda(this, 2))
        snackbar = lazy(DiversificationLambda(this, 3))
        // combineLatest emits only after both sources have produced a value, and then again
        // whenever either one changes.
        val first = viewModel().state.distributionTotalWarning.toObservable()
        val second = viewModel().state.model.toObservable()
        // While diversification is on, rates that don't total 100% keep the snackbar up.
        val disposable = io.reactivex.rxjava3.core.Observable.combineLatest(first, second) { warning: Boolean, model: DradaNorCreationModel ->
            val snackbar = snackbar.value as Snackbar
            // The first emission creates the snackbar through index 3, which reads the toolbar and
            // therefore needs the current binding.
            if (warning && model.diversificationIsOn) snackbar.show() else snackbar.dismiss()
        }.y()
        // Storing the subscription in disposables lets it be cleared together with the fragment's
        // other subscriptions.
        disposables.add(disposable)
        binding.diversificationSwitch.setOnCheckedChangeListener(DiversificationCheckedListener(this, 0))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel()
        val state = viewModel.state
        // An empty rates map becomes null here, so the existing rows are kept rather than replaced
        // by an empty list.
        val rates = state.model.get().diversification.rates
            .takeIf { it.isNotEmpty() }
        // Each map entry becomes an Item with its value as a Float. For example, {"a" to 40, "b"
        // to 60} becomes Item("a", 40f) and Item("b", 60f).
        val diversificationRates = rates?.let { map ->
            DiversificationRatesDO(map.map { (key, value) -> DiversificationRatesDO.Item(key, value.toFloat()) })
        }
        if (diversificationRates != null) {
            val minDiversification = state.model.get().minDiversification.toFloat()
            @Suppress("UNCHECKED_CAST")
            val items = viewModel.mapper.buildItems(minDiversification, diversificationRates, viewModel.lendingCompanies as Set<LenderCompanyDO>)
            // This replaces the whole row list. Only companies that have a rate and a known status
            // appear in it.
            state.items.set(items)
        }
    }
}
