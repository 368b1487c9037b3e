/*
 * Screen that edits the notes and claims amounts per loan. Most of its properties are lazy values
 * whose initializer is a ScreenSupplier picked by type, so each is built when it is first read.
 * The view model factory reads the parcelled arguments and the parent's validation state through
 * those properties, so both must be available when the view model is first requested. onCreateView
 * binds the view model, and onStart subscribes to its two warning triggers to toggle the snack
 * bars.
 */
package app.strategy.creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.databinding.DradaNorBinding
import app.ui.base.BaseViewModel2
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment
import com.pritatec.core.utils.ext.postDelayedSafely
import invest.analytics.AnalyticsHolder
import javax.inject.Inject

class InvestmentPerLoanFragment :
    SlidingContentFragment<BaseViewModel2, SwitcherCallbackHolder>() {

    @Inject
    lateinit var analyticsTracker: AnalyticsHolder

    /**
     * Type 2 reads the parcelled arguments and throws if they are missing.
     */
    val investmentPerLoanArgs by lazy(
            ScreenSupplier(
                fragment = this,
                type = 2,
            )
        )

    /**
     * Type 3 takes validationState from the parent flow screen.
     */
    val investmentAmounts by lazy(
            ScreenSupplier(
                fragment = this,
                type = 3,
            )
        )

    private val viewModel by viewModels<ClaimsNotesViewModel> {
        viewModelFactory {
            initializer {
            ScreenSupplier(
                fragment = this@InvestmentPerLoanFragment,
                type = 4,
            ).invoke() as ClaimsNotesViewModel
            }
        }
    }

    /**
     * Type 5 has no branch of its own in ScreenSupplier and falls through to the binding's root.
     */
    val parentView by lazy(
            ScreenSupplier(
                fragment = this,
                type = 5,
            )
        )

    /**
     * Container with the generic error text and id 1334.
     */
    val successSnackBar by lazy(
            ScreenSupplier(
                fragment = this,
                type = 0,
            )
        )

    /**
     * Container with the target message and id 1233.
     */
    val errorSnackBar by lazy(
            ScreenSupplier(
                fragment = this,
                type = 1,
            )
        )

    fun requireParentView(): ViewGroup = parentView as ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsTracker.analytics.track(null, "cas_set_investment_per_loan_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent and not attached; the fragment attaches the returned root
        // itself.
        val binding = DradaNorBinding.inflate(
            inflater,
            null,
            false
        )
        binding.fragment = this
        binding.viewModel = viewModel
        // The binding action runs 200 ms after inflation rather than immediately: the notes'
        // lower amount input takes the focus and the keyboard.
        postDelayedSafely(200L) { binding.thirdInput.showKeyboard() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The range warning shows the generic error snack bar, the target warning the target one.
        val genericErrorShown = viewModel.state.rangeWarningTrigger
        addDisposable(genericErrorShown.subscribe { SwitcherToggleAction(this, 0).invoke(it) })

        val targetErrorShown = viewModel.state.lessThanTargetWarningTrigger
        addDisposable(targetErrorShown.subscribe { SwitcherToggleAction(this, 1).invoke(it) })
    }
}
