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
import base.viewModelFactory
import com.pritatec.estate.R
import com.pritatec.estate.network.model.RealEstateDepositRequest
import com.pritatec.estate.ui.RealEstateArgs
import app.popup.NoticeDialogFragment
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateSafely as safeNavigate
import app.ui.common.showDialog
import java.util.concurrent.TimeUnit
import suitability.ConfirmationListener
import androidx.navigation.c

class RealEstateDepositConfirmationFragment() :
    BaseDialogFragment2(
        "real_estate_deposit_confirmation_screen",
        SlideDirection.RIGHT,
        4
    ), ConfirmationListener {

    /**
     * Read lazily from the fragment's arguments, which must hold these args when it is first
     * accessed.
     */
    val navArgs: RealEstateDepositConfirmationFragmentArgs by navArgs()

    private val depositViewModel: RealEstateDepositConfirmationViewModel by viewModels {
        viewModelFactory(this) { RealEstateDepositConfirmationViewModel.create(this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // All three callbacks share one handler class. The type values 0, 1 and 2 must
                // match the branches in ConfirmButtonHandler.
                RealEstateDepositConfirmationScreen(
                    viewModel = depositViewModel,
                    onBack = ConfirmButtonHandler(this@RealEstateDepositConfirmationFragment, 0),
                    onClose = ConfirmButtonHandler(this@RealEstateDepositConfirmationFragment, 1),
                    onConfirm = ConfirmButtonHandler(this@RealEstateDepositConfirmationFragment, 2)
                )
            }
        }
    }

    override fun submitDeposit() {
        val loadingText = getString(R.string.re_invest_deposit_confirmation_loading)
        val loadingDialog = NoticeDialogFragment().apply {
            arguments = Bundle().apply { putString("KEY_LOADING_TEXT", loadingText) }
        }
        loadingDialog.showDialog(requireActivity().supportFragmentManager)

        // The same dialog shows the completed text. The dashboard is then opened with
        // showSuitabilityWarning set to true in a copy of the config.
        val onSuccess = {
            val completedText = getString(R.string.re_invest_deposit_confirmation_dialog_completed)
            loadingDialog.show(completedText)
            val realEstateArgs = RealEstateArgs(
                accountId = navArgs.args.accountId,
                config = navArgs.args.config.copy(showSuitabilityWarning = true)
            )
            findNavController().safeNavigate(
                RealEstateDepositConfirmationFragmentDirections.actionGlobalRealEstateDashboard(realEstateArgs)
            )
        }
        val onError = {
            loadingDialog.dismiss()
            findNavController().c()
        }

        val args = depositViewModel.args
        val request = RealEstateDepositRequest(args.details.isin, args.investAmount.amount)
        // The deposit starts only after the session emits. Errors from either step go through
        // mapError, but the timeout sits below that step, so a timeout reaches onError unmapped.
        val repository = depositViewModel.repository
        // Work and the timeout run on io. The callbacks come after observeOn, so onSuccess and
        // onError run on schedulers.main().
        val schedulers = depositViewModel.schedulers
        // The deposit call is given up after 15 seconds
        val disposable = repository.sessionManager.session()
            .flatMapCompletable { repository.api.deposit(request) }
            .onErrorResumeNext { repository.mapError(it) }
            .timeout(15L, TimeUnit.SECONDS, schedulers.io())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnError { onError() }
            .doOnComplete { onSuccess() }
            .subscribe()
        // The subscription is held by the view model, not the fragment.
        depositViewModel.addDisposable(disposable)
    }
}
