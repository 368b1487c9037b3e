package dradanor.creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseViewModel2
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment
import com.pritatec.invest.strategy.ui.automated.DradaNorFlowScreen
import common.format
import common.isWhole
import app.databinding.SettingsBinding
import javax.inject.Inject
import popup.createTextContainer
import range.RangeFormatter
import range.RangeItemsMapper
import invest.analytics.AnalyticsHolder
import viewmodel.ViewModelFactory

internal class DradaNorFragment : SlidingContentFragment<BaseViewModel2, DradaNorAction>() {

    @Inject
    internal lateinit var analytics: AnalyticsHolder

    /**
     * The factory runs only when the view model is first created, so action() and the parent's
     * state are read once per view model.
     */
    private val viewModel: StrategyCreationViewModel by viewModels(factoryProducer = {
        ViewModelFactory(this) {
            val action = action()
            val validation = validationState
            val data = bindingData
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
                    RangeItemsMapper(),
                    validation,
                    data,
                    RangeFormatter(),
                )
            }
        }
    })

    /**
     * The parent fragment must be an DradaNorFlowScreen, or first access throws
     * ClassCastException. Validation and binding data are shared with that parent.
     */
    private val validationState by lazy { (requireParentFragment() as DradaNorFlowScreen).validationState }
    private val bindingData by lazy { (requireParentFragment() as DradaNorFlowScreen).bindingData }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = SettingsBinding.inflate(inflater).apply {
            fragment = this@DradaNorFragment
            viewModel = this@DradaNorFragment.viewModel
            topList.adapter = ItemAdapter()
            secondList.adapter = ItemAdapter()
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so a return to the screen through onResume is not counted again.
        analytics.analytics.track(null, TRACK_ID)
    }

    /**
     * Runs on every resume, so any unsaved edits in the inputs are overwritten each time the
     * screen comes back.
     */
    override fun onResume() {
        super.onResume()
        // Prefills the inputs from the stored interest and term selection
        viewModel.state.run {
            val interestAndTerm = model.value.interestAndTerm
            if (interestAndTerm != null) {
                val interestTo = interestAndTerm.interestTo
                // With no stored upper interest, this falls back to the config maximum, or an
                // empty field when config is also missing.
                val toInterest = if (interestTo == null) {
                    (interestAndTerm.config?.maxInterestRate ?: "").toString()
                } else {
                    // Whole values drop the decimal part, so 12.0 shows as 12.
                    if (isWhole(interestTo)) interestTo.toInt().toString()
                    else format(interestTo).toString()
                }

                // A stored upper term wins, else the config maximum cut to Int. If both are null,
                // the field is empty.
                val maxTerm = interestAndTerm.termTo ?: interestAndTerm.config?.maxTerm?.toInt()
                val toTerm = maxTerm?.toString().orEmpty()

                inputInterestFrom.text.set(interestAndTerm.interestFrom?.let { format(it) }?.toString() ?: "")
                inputInterestTo.text.set(toInterest)
                inputTermFrom.text.set(interestAndTerm.termFrom?.toString() ?: "")
                inputTermTo.text.set(toTerm)
            }
        }
    }

    private val toolbar by lazy { (binding() as SettingsBinding).toolbar }

    private val toolbarTitle by lazy {
        toolbar.createTextContainer(getString(R.string.strategy_creation_interest_and_term_title))
    }

    override fun onStart() {
        super.onStart()

        // Subscribed in onStart and disposed on stop, so each warning re-shows the title only
        // while the screen is visible.
        viewModel.state.rangeWarningTrigger
            .subscribe {
                toolbarTitle.show(getString(R.string.strategy_creation_interest_and_term_title))
            }
            .disposedOnStop()
    }

    companion object {
        internal const val TRACK_ID = "cas_interest_rate_and_term_screen"
    }
}
