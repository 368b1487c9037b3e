/*
 * Runs one details-screen action for a RealSoldaNexFragment per instance. Each call takes an
 * untyped value and casts it to the type its variant expects, so a wrong value throws
 * ClassCastException. Variant 0 works as the view model factory. The others act through the
 * fragment's NavController, its context or its child fragment manager, so they need the fragment
 * to be attached.
 */
package app.realestate

import android.os.Bundle
import app.account.api.AccountDataSource
import app.apirequest.ApiContext
import app.config.ProductConfigRepository
import app.tabs.UiHelpers as NotEnoughFundsDialogs
import app.popup.PopupButton
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.common.NavigationActions
import app.ui.common.UiHelpers
import app.ui.common.WelcomeUi
import androidx.navigation.fragment.findNavController
import app.webview.SuitabilityWebComposeFragment
import com.pritatec.estate.ui.details.RealSoldaNexFragment
import com.pritatec.estate.ui.details.RealSoldaNexFragmentArgs
import com.pritatec.estate.ui.details.RealSoldaNexFragmentDirections
import com.pritatec.estate.ui.invest.RealEstateDepositArgs
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleArgs
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.product.invest.ui.funds.NotEnoughFundsArgs
import ui.info.InfoModel

/**
 * One screen action per variant. 0 builds the view model, 1 and the default navigate, 2 opens the
 * suitability dialog, 3 the not-enough-funds dialog and 4 an info dialog; 1, 2, 3 and the default take the
 * invest screen's content and use the args of its action button or payment schedule button. Every variant but 0
 * returns Unit to fit Function1.
 */
class RealSoldaNexFragmentCallbacks(
    val fragment: RealSoldaNexFragment,
    val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                val args1 = value as RealSoldaNexFragmentArgs
                // The fragment's vmFactory must be a ResultHolder. Its delegate holds one provider
                // per dependency, and each get() result is cast to the type the view model
                // constructor takes.
                val factory = (fragment.vmFactory as ResultHolder).delegate
                val schedulers = factory.schedulers.get() as SchedulerProvider
                val apiContext = factory.apiContext.get() as ApiContext
                val accessTokenProvider = factory.accessTokenProvider.get() as ProductConfigRepository
                val accountDataSource = factory.accountDataSource.get() as AccountDataSource
                val detailsMapper = factory.detailsMapper.get() as DetailsMapper
                // Each view model gets its own RetryDelay, which it waits on before a retry load.
                val retryDelay = RetryDelay()
                return RealSoldaNexViewModel(schedulers, apiContext, accessTokenProvider, accountDataSource, detailsMapper, retryDelay, args1.args)
            }
            1 -> {
                // Valid only when the content's action button is an InvestAction; any other button
                // type fails the cast.
                val args3 = ((value as RealEstateContent).actionButton as InvestAction).args
                NavigationActions.navigate(findNavController(fragment), RealSoldaNexFragmentDirections.detailsToDeposit(args3))
                return Unit
            }
            2 -> {
                val args = ((value as RealEstateContent).actionButton as SuitabilityAction).args
                val dialog = SuitabilityWebComposeFragment()
                val bundle = Bundle()
                // The args reach the dialog only through its arguments bundle, under this key.
                bundle.putParcelable("KEY_ARGS", args)
                dialog.arguments = bundle
                // Showing it with the child fragment manager ties the dialog to this fragment
                // rather than to the activity.
                WelcomeUi.showDialog(dialog, fragment.childFragmentManager)
                return Unit
            }
            3 -> {
                val args = ((value as RealEstateContent).actionButton as AddFundsAction).args
                NotEnoughFundsDialogs.showNotEnoughFundsDialog(fragment.requireContext(), args, RealSoldaNexCallback(fragment, 1))
                return Unit
            }
            4 -> {
                val it = value as InfoModel
                val activity = fragment.requireActivity()
                // Title and message come from the InfoModel. The single button's label is read
                // from a string resource through the activity.
                UiHelpers.showConfirmationDialog(activity, it.title, it.message, PopupButton(activity.getString(2132018972)), null, true, null, false)
                return Unit
            }
            else -> {
                // Reads the payment schedule button, not the action button, so it works whatever
                // type actionButton has.
                val args2 = (value as RealEstateContent).paymentsScheduleButton.paymentsScheduleArgs
                NavigationActions.navigate(findNavController(fragment), RealSoldaNexFragmentDirections.detailsToPaymentSchedule(args2))
                return Unit
            }
        }
    }
}
