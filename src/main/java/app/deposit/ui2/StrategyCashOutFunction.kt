/*
 * Dispatches on kind to serve the cash-out screen. Kind 0 builds its StrategyProgressPresenter
 * from the navigation arguments, kind 1 navigates back, and any other kind shows an error popup
 * for an ErrorDO. p is cast to whatever the chosen branch expects, so callers must pair kind with
 * the matching argument. Branches that only act return Unit so that the result is still a non-null
 * Any.
 */
package app.deposit.ui2

import app.R.string as RString
import app.factory.CurrencyFormatProvider
import app.popup.PopupButton
import app.popup.PopupHelper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.databinding.StrategyCashOutBinding
import com.pritatec.data.common.model.ErrorDO
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutFragment
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutFragmentArgs
import app.amount.AmountPresenter
import app.invest.breakdown.InvestmentRepository
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import data.portfolio.PortfolioRepository
import delay.InputDelay
import invest.analytics.StopCancelledTracker
import theme.StringResources
import retry.RetryDelay

class StrategyCashOutFunction(
    val fragment: StrategyCashOutFragment,
    val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any = when (kind) {
        0 -> {
            val args = p as StrategyCashOutFragmentArgs
            // vmFactory must be a StrategyProgressPresenterFactoryImpl, or the cast below throws.
            val factory = fragment.vmFactory
            val portfolioId = args.args.portfolioId
            val portfolio = args.args.portfolio
            // builds the view model directly from the factory's injected dependencies
            val dependencies = (factory as StrategyProgressPresenterFactoryImpl).dependencies
            // Each provider result is cast to its concrete type. The currency formatter is created
            // from the module context, and every presenter built here gets fresh InputDelay and
            // RetryDelay instances.
            StrategyProgressPresenter(
                dependencies.analyticsProvider.get() as StopCancelledTracker,
                dependencies.schedulersProvider.get() as SchedulerProvider,
                dependencies.stringsProvider.get() as StringResources,
                dependencies.portfolioRepositoryProvider.get() as PortfolioRepository,
                dependencies.investmentRepositoryProvider.get() as InvestmentRepository,
                CurrencyFormatProvider.createCurrencyFormatter(dependencies.contextModule.context),
                dependencies.amountFormatterProvider.get() as AmountPresenter,
                dependencies.dataChangesPublisherProvider.get() as StrategyLazyHolder,
                portfolioId,
                portfolio,
                InputDelay(),
                RetryDelay())
        }
        1 -> {
            // p is ignored; navigateUp pops this screen off the back stack.
            fragment.findNavController().navigateUp()
            Unit
        }
        else -> {
            val error = p as ErrorDO
            with(fragment) {
                // getBinding returns null when the view was not bound through data binding, so
                // hiding the keyboard is skipped rather than failing.
                DataBindingUtil.getBinding<StrategyCashOutBinding>(requireView())?.amountInput?.hideKeyboard()
                val context = requireContext()
                // A missing server title falls back to the generic submit error string, while the
                // message is passed on as given.
                val titleText = error.title ?: getString(RString.invest_strategy_cash_out_submit_error_title)
                val message = error.message
                val buttonText = getString(RString.invest_strategy_change_target_success_ok_button_title)
                // The single button has an empty click handler, so tapping it adds no action of
                // its own.
                PopupHelper.showPopup(
                    context,
                    titleText,
                    message,
                    PopupButton(buttonText) {},
                    null)
            }
            Unit
        }
    }
}
