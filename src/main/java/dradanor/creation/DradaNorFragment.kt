/*
 * Shows the interest and term step of a flow nested inside a DradaNorFlowScreen parent. The view
 * model is built lazily by a factory that takes its providers from viewModelFactory() and shares
 * the parent's validationState and bindingData. The parent must therefore be attached before the
 * view model is first used. onCreate logs the screen, onCreateView binds the layout and two chart
 * adapters, onResume fills the four inputs from the stored selection, and each onStart listens for
 * range warnings until stop.
 */
package dradanor.creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseViewModel2
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.DradaNorFlowScreen
import app.databinding.fields.NonNullObservableField
import app.R
import app.databinding.SettingsBinding
import app.popup.PopupHelper
import app.ui.common.NumberUtils.isWhole
import delay.InputDelay
import extensions.toDisplayNumber
import javax.inject.Inject
import invest.analytics.AnalyticsHolder
import retry.RetryDelay
import app.ui.compose.FragmentViewModelInitializer as ViewModelFactory

internal class DradaNorFragment : SlidingContentFragment<BaseViewModel2, DradaNorAction>() {

    @Inject
    internal lateinit var analytics: AnalyticsHolder

    private val viewModel: StrategyCreationViewModel by viewModels(factoryProducer = {
        ViewModelFactory(this, {
            val action = viewModelFactory()
            val validation = validationState
            val data = bindingData
            // Every constructor dependency comes from these providers except InputDelay,
            // RetryDelay and the parent's two shared fields, which are supplied here.
            action.viewModelProviders.run {
                StrategyCreationViewModel(
                    schedulerProvider.get(),
                    diversificationRepository.get(),
                    portfolioRepository.get(),
                    interestFrom.get(),
                    interestTo.get(),
                    termFrom.get(),
                    termTo.get(),
                    stringResources.get(),
                    InputDelay(),
                    validation as NonNullObservableField<DradaNorCreationModel>,
                    data,
                    RetryDelay(),
                )
            }
        })
    })

    /**
     * The parent fragment must be an DradaNorFlowScreen, or first access throws
     * ClassCastException. Validation and binding data are shared with that parent.
     */
    private val validationState by lazy { (requireParentFragment() as DradaNorFlowScreen).validationState }
    private val bindingData by lazy { (requireParentFragment() as DradaNorFlowScreen).bindingData }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mM gets the fragment and mC the view model, so this may be the first access to
        // viewModel, which builds it and reads the parent fragment.
        val binding = SettingsBinding.inflate(inflater).apply {
            mM = this@DradaNorFragment
            mC = this@DradaNorFragment.viewModel
            // The two graphs: interest rate first, remaining term second.
            listChart.adapter = ItemAdapter()
            companiesChart.adapter = ItemAdapter()
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracks the screen ID once for each fragment creation, passing null as the first
        // argument.
        analytics.analytics.track(null, TRACK_ID)
    }

    override fun onResume() {
        super.onResume()
        // Prefills the inputs from the stored interest and term selection
        viewModel.state.run {
            // When no interestAndTerm selection is stored, nothing is prefilled and the inputs
            // keep their current text.
            val interestAndTerm = model.get().interestAndTerm
            if (interestAndTerm != null) {
                val interestTo = interestAndTerm.interestTo
                // The upper interest uses a stored value first. A whole number drops its decimals,
                // so 7.0 shows as 7, while 6.5 goes through toDisplayNumber. With no stored value,
                // the config maximum is used, or an empty string if there is no config.
                val toInterest = if (interestTo == null) {
                    (interestAndTerm.config?.investmentRateMax ?: "").toString()
                } else {
                    if (isWhole(interestTo)) interestTo.toInt().toString()
                    else interestTo.toDisplayNumber().toString()
                }

                // The upper term falls back to the config termMax converted with toInt; if both
                // are missing, the field stays empty.
                val maxTerm = interestAndTerm.termTo ?: interestAndTerm.config?.termMax?.toInt()
                val toTerm = maxTerm?.toString().orEmpty()

                // The lower bounds have no config fallback, so a null value leaves that input
                // empty.
                inputInterestFrom.amount.set(interestAndTerm.interestFrom?.toDisplayNumber()?.toString() ?: "")
                inputInterestTo.amount.set(toInterest)
                inputTermFrom.amount.set(interestAndTerm.termFrom?.toString() ?: "")
                inputTermTo.amount.set(toTerm)
            }
        }
    }

    /**
     * The cast assumes the base class's binding is the SettingsBinding from onCreateView, so this
     * must not be read before the view exists.
     */
    private val toolbar by lazy { (binding as SettingsBinding).toolbar }

    /**
     * Built on the first warning and reused for every later snackbar.
     */
    private val toolbarTitle by lazy {
        PopupHelper.createTextContainer(toolbar, getString(R.string.strategy_creation_interest_and_term_title))
    }

    override fun onStart() {
        super.onStart()

        // Subscribes anew on each start and is tied to stop through disposeOnStop. A false
        // emission shows nothing.
        viewModel.state.rangeWarningTrigger
            .subscribe { invalid ->
                if (invalid) PopupHelper.showSnackBar(toolbar, toolbarTitle)
            }
            .disposeOnStop()
    }

    companion object {
        internal const val TRACK_ID = "cas_interest_rate_and_term_screen"
    }
}
