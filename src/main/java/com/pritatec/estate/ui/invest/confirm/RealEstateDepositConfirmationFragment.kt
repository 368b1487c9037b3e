/*
 * Shows the deposit order summary as a Compose screen inside a sliding dialog fragment and submits
 * the deposit once it is confirmed. The three buttons are ConfirmButtonHandler instances. The
 * confirm button either shows the suitability warning, whose acceptance comes back through
 * onSuitabilityResolutionSelected, or calls submitDeposit directly. submitDeposit shows a loading
 * dialog, fetches an access token and posts the order through the view model's repository, then
 * either opens the dashboard or dismisses the dialog.
 */
package com.pritatec.estate.ui.invest.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.compose.FragmentViewModelInitializer
import com.pritatec.estate.R
import com.pritatec.estate.network.model.RealEstateDepositRequest
import com.pritatec.estate.ui.RealEstateArgs
import app.popup.NoticeDialogFragment
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateSafely as safeNavigate
import app.ui.common.showDialog
import java.util.concurrent.TimeUnit
import app.ui.realestate.RealEstateSuitabilityWarningListener as ConfirmationListener
import app.data.api.ApiRequestTransformer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.pritatec.money.ui.OrderConfirmationScreen
import androidx.navigation.c

class RealEstateDepositConfirmationFragment() :
    BaseDialogFragment2(
        "real_estate_deposit_confirmation_screen",
        SlideDirection.RIGHT,
        4
    ), ConfirmationListener {

    val navArgs: RealEstateDepositConfirmationFragmentArgs by navArgs()

    /**
     * Internal properties get a mangled getter name on the JVM, so JvmName fixes the getter as
     * getDepositViewModel; the view model is created through FragmentViewModelInitializer, with
     * this fragment passed to create.
     */
    @get:JvmName("getDepositViewModel") internal val depositViewModel: RealEstateDepositConfirmationViewModel by viewModels {
        FragmentViewModelInitializer(this, { RealEstateDepositConfirmationViewModel.create(this) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val uiState by depositViewModel.uiState.collectAsState()
                // Each row pairs a translated label with a string from the current state and is
                // shown in list order; handlers 0, 1 and 2 are rebuilt on each recomposition.
                OrderConfirmationScreen(
                    title = stringResource(R.string.re_invest_deposit_confirmation_title),
                    rows = listOf(
                        stringResource(R.string.re_invest_deposit_confirmation_real_estate) to uiState.underlyingRealEstate,
                        stringResource(R.string.re_invest_deposit_confirmation_isin) to uiState.isin,
                        stringResource(R.string.re_invest_deposit_confirmation_interest_rate) to uiState.interestRate,
                        stringResource(R.string.re_invest_deposit_confirmation_execution_date) to uiState.executionDate,
                        stringResource(R.string.re_invest_deposit_confirmation_maturity_date) to uiState.maturityDate,
                        stringResource(R.string.re_invest_deposit_confirmation_total) to uiState.totalInvestment,
                    ),
                    onBack = ConfirmButtonHandler(this@RealEstateDepositConfirmationFragment, 0),
                    onClose = ConfirmButtonHandler(this@RealEstateDepositConfirmationFragment, 1),
                    onConfirm = ConfirmButtonHandler(this@RealEstateDepositConfirmationFragment, 2)
                )
            }
        }
    }

    /** Accepting the suitability warning submits the deposit. */
    override fun onSuitabilityResolutionSelected() = submitDeposit()

    fun submitDeposit() {
        val loadingText = getString(R.string.re_invest_deposit_confirmation_loading)
        val loadingDialog = NoticeDialogFragment().apply {
            // The loading text is passed under this key, so it must match the key
            // NoticeDialogFragment reads.
            arguments = Bundle().apply { putString("KEY_LOADING_TEXT", loadingText) }
        }
        // The dialog goes to the activity's fragment manager, unlike the suitability warning,
        // which goes to this fragment's child manager.
        loadingDialog.showDialog(requireActivity().supportFragmentManager)

        // The same dialog shows the completed text. The dashboard is then opened with the
        // investment warning flag set in a copy of the config.
        val onSuccess = {
            val completedText = getString(R.string.re_invest_deposit_confirmation_dialog_completed)
            loadingDialog.show(completedText)
            val realEstateArgs = RealEstateArgs(
                accountId = navArgs.args.accountId,
                config = navArgs.args.config.copy(investmentWarningDisplayed = true)
            )
            findNavController().safeNavigate(
                RealEstateDepositConfirmationFragmentDirections.actionGlobalRealEstateDashboard(realEstateArgs)
            )
        }
        // Failure dismisses the loading dialog before calling c() on the navigation controller,
        // and no dashboard is opened.
        val onError = {
            loadingDialog.dismiss()
            findNavController().c()
        }

        val args = depositViewModel.args
        // The request holds only the ISIN from the offer details and the raw amount of the
        // Currency, both taken from the view model's args rather than from navArgs.
        val request = RealEstateDepositRequest(args.details.isin, args.investAmount.amount)
        // The deposit starts only after the session emits. Errors from either step go through the
        // global error handler, but the timeout sits below that step, so a timeout reaches onError
        // unhandled.
        val repository = depositViewModel.repository
        val schedulers = depositViewModel.schedulers
        // The deposit call is given up after 15 seconds
        val api = repository.apiClient
        // The 15-second limit sits below the token fetch, the order call and the completable that
        // replaces an error, so it covers all three. subscribeOn runs them on the io scheduler,
        // and observeOn moves the doOnError and doOnComplete callbacks to the main thread for the
        // dialog and navigation work. Only one of those two callbacks fires for a given
        // subscription.
        val disposable = repository.session.getAccessTokenSingle()
            .flatMapCompletable { token ->
                api.apiHelper.networkCheckCompletable(api.apiConfig.createOrder(api.apiHelper.clientHeader(), ApiRequestTransformer.bearer(token), request))
            }
            .onErrorResumeNext { repository.globalErrorHandler.handleError(it) }
            .timeout(15L, TimeUnit.SECONDS, schedulers.io())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnError { onError() }
            .doOnComplete { onSuccess() }
            .subscribe()
        // The subscription is registered with the view model through addDisposable instead of
        // being held by the fragment.
        depositViewModel.addDisposable(disposable)
    }
}
