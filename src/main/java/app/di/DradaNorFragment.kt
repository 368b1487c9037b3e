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

class DradaNorFragment : SlidingContentFragment<BaseViewModel2, ProviderHolder>() {

    val firstLazy = lazy(AppComponent(this, 0))

    lateinit var host: DradaNorListener
    internal lateinit var analytics: AnalyticsHolder
    val secondLazy = lazy(AppComponent(this, 1))
    val viewModel by viewModels<LcComponent>(factoryProducer = FragmentViewModelInitializer(this, AppComponent(this, 2), 10))
    val adapter = lazy(AppComponent(this, 3))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent: Any? = parentFragment ?: activity
        // The parent fragment is checked first, then the activity. If neither implements the
        // listener, attaching fails at once.
        host = parent as? DradaNorListener
            ?: throw ClassCastException("$parent must implement ${DradaNorListener::class}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // analytics is lateinit and is read here, so it must be assigned before onCreate or this
        // throws UninitializedPropertyAccessException.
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
        // Reading the lazy value creates the adapter at this point. It must be a BondDetailsMapper
        // or the cast throws.
        binding.recyclerView.adapter = adapter.value as BondDetailsMapper
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.adapter.items.subscribe(::setItems).disposeOnStop()
    }
}
