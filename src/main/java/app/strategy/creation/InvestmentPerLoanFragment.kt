package app.strategy.creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.R
import app.databinding.DradaNorBinding
import app.delayed.DelayedBindingAction
import app.factories.ViewModelFactoryProducer
import app.reactive.functions.Handlers
import observers.CallbackObserver
import app.functions.FunctionAdapter as ConsumerAdapter
import app.ui.base.BaseViewModel2
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment
import com.pritatec.core.utils.ext.postDelayedSafely
import invest.analytics.AnalyticsHolder
import javax.inject.Inject

/**
 * Each lazy below wraps a ScreenSupplier; lazy caches the first result, so each supplier runs at
 * most once per fragment instance.
 */
class InvestmentPerLoanFragment :
    SlidingContentFragment<BaseViewModel2, BuyStatus>() {

    @Inject
    lateinit var analytics: AnalyticsHolder

    val investmentPerLoanArgs by lazy(
            ScreenSupplier(
                fragment = this,
                type = 2,
            )
        )

    val investmentAmounts by lazy(
            ScreenSupplier(
                fragment = this,
                type = 3,
            )
        )

    /**
     * The factory builds through supplier type 4, which itself reads investmentPerLoanArgs and
     * investmentAmounts.
     */
    private val viewModel by viewModels<ClaimsNotesViewModel>(
        factoryProducer = ViewModelFactoryProducer(
            13,
            this,
            ScreenSupplier(
                fragment = this,
                type = 4,
            ),
        )
    )

    /**
     * Type 5 hits the default branch and yields the binding container; the value is cached after
     * the first read.
     */
    val parentView by lazy(
            ScreenSupplier(
                fragment = this,
                type = 5,
            )
        )

    val successSnackBar by lazy(
            ScreenSupplier(
                fragment = this,
                type = 0,
            )
        )

    val errorSnackBar by lazy(
            ScreenSupplier(
                fragment = this,
                type = 1,
            )
        )

    fun requireParentView(): ViewGroup = parentView as ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so a recreated fragment reports the screen again.
        analytics.tracker.track(null, "cas_set_investment_per_loan_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent and not attached; the caller attaches the returned root.
        val binding = DataBindingUtil.inflate<DradaNorBinding>(
            inflater,
            R.layout.automated_strategy,
            null,
            false
        )
        binding.fragment = this
        binding.viewModel = viewModel
        // The binding action runs 200 ms after inflation rather than immediately.
        postDelayedSafely(200L, DelayedBindingAction(24, this, binding))
        return binding.root
    }

    /**
     * New observers are created on every start; each is registered with addDisposable so it is
     * released together with the others.
     */
    override fun onStart() {
        super.onStart()
        val genericErrorShown = viewModel.state.genericErrorShown
        val errorHandler = Handlers.defaultError
        val genericErrorObserver = CallbackObserver(
            ConsumerAdapter(SnackBarVisibilityCallback(this, 0), 28),
            errorHandler,
        )
        genericErrorShown.subscribe(genericErrorObserver)
        addDisposable(genericErrorObserver)

        val targetErrorShown = viewModel.state.targetErrorShown
        val targetErrorObserver = CallbackObserver(
            ConsumerAdapter(SnackBarVisibilityCallback(this, 1), 29),
            errorHandler,
        )
        targetErrorShown.subscribe(targetErrorObserver)
        addDisposable(targetErrorObserver)
    }
}
