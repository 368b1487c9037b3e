package app.evlarex

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.R
import app.databinding.ListFormBinding
import app.scheduler.SchedulerProvider
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.wiring.ProviderPairFactory
import com.pritatec.invest.strategy.ui.automated.filter.list.EvlaRexArgs
import evlarex.EvlaRexProvider
import invest.analytics.AnalyticsHolder
import javax.inject.Inject

/**
 * The lender-company country filter: a searchable list of countries with select/deselect all.
 * Closing it writes the checked countries into the strategy's filter, when at least one is
 * checked. Two injectors reach it: one hands an [EvlaRexProvider], the other a
 * [ProviderPairFactory] and the analytics; the schedulers come from either.
 */
class EvlaRexFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    /** Set only by the injector that hands a [ProviderPairFactory]. */
    @Inject lateinit var analytics: AnalyticsHolder

    private val filterArgs by lazy {
        val bundle = requireArguments()
        val parcelable: EvlaRexArgs? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("LC_FILTER_KEY", EvlaRexArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("LC_FILTER_KEY") as? EvlaRexArgs
        }
        requireNotNull(parcelable) { "Parcelable with key=LC_FILTER_KEY not found." }
    }

    private val viewModel by viewModels<FilterViewModel> {
        viewModelFactory {
            initializer {
                val schedulers = when (val factory = vmFactory) {
                    is ProviderPairFactory -> factory.providers.first.get()
                    else -> (factory as EvlaRexProvider).holder.service.get()
                }
                FilterViewModel(schedulers as SchedulerProvider, filterArgs)
            }
        }
    }

    override fun dismiss() {
        val countries = viewModel.getSelectedKeys()
        if (countries.isNotEmpty()) {
            val config = filterArgs.config
            config.set(config.get().copy(countriesIso = countries))
        }
        super.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ListFormBinding>(inflater, R.layout.lc_filter_list_country_fragment, container, false)
        binding.searchModel = this
        binding.listModel = viewModel
        return binding.root
    }
}
