package com.pritatec.bonds.ui.invest.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import com.pritatec.bonds.R
import com.pritatec.bonds.network.model.BondIdentifier
import com.pritatec.bonds.network.model.BondsDepositRequest
import app.ui.common.WelcomeUi
import app.data.api.ApiRequestTransformer
import app.dispatch3.AppDependencies
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.popup.NoticeDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.bonds.ACTION_AGREE
import app.bonds.ACTION_PA_AGREE
import app.bonds.SuitabilityWarningListener

class BondBuyConfirmationFragment : BaseDialogFragment2("bonds_deposit_confirmation_screen", SlideDirection.RIGHT), SuitabilityWarningListener {

    @JvmField
    internal val viewModel = viewModels<BondBuyConfirmationViewModel>(
        factoryProducer = {
            viewModelFactory { initializer { ConfirmationActionHandler(this@BondBuyConfirmationFragment, 0)(navArgs) as BondBuyConfirmationViewModel } }
        }
    )

    private val viewModel2: BondBuyConfirmationViewModel by viewModel

    val navArgs by navArgs<BondBuyConfirmationFragmentArgs>()

    /**
     * Shows a loading dialog first, then posts the deposit and replaces the dialog's notice with
     * the success or error outcome.
     */
    fun submitDeposit() {
        val loadingText = getString(R.string.bonds_loading_investment)
        val dialog = NoticeDialogFragment()
        val bundle = Bundle()
        bundle.putString("KEY_LOADING_TEXT", loadingText)
        dialog.arguments = bundle
        WelcomeUi.showDialog(dialog, requireActivity().supportFragmentManager)
        val viewModel = viewModel2
        // Runs on the main thread, passed into onDepositCompleted after the deposit completes: the
        // notice tells of the order and the bonds dashboard opens.
        val onSuccess: () -> Unit = BondBuyConfirmationAction(dialog, this, 0)
        // The notice shows the error and closes itself; this screen is left at once.
        val onError: () -> Unit = {
            dialog.show(getString(R.string.bonds_error), getString(R.string.bonds_info_something_went_wrong))
            navigateBack()
        }

        // The request shape depends on the identifier version of the bond
        val args = viewModel.args
        // V1 bonds are sent by ISIN and V2 bonds by bondId, with the same amount in both cases.
        val request = when (args.bondDetails.identifier) {
            is BondIdentifier.V1 -> {
                val amount = args.investAmount.amount
                val isin = (args.bondDetails.identifier as BondIdentifier.V1).isin
                BondsDepositRequest.V1(isin, amount)
            }
            is BondIdentifier.V2 -> {
                val amount = args.investAmount.amount
                val bondId = (args.bondDetails.identifier as BondIdentifier.V2).bondId
                BondsDepositRequest.V2(bondId, amount)
            }
        }

        // The cast throws ClassCastException if the repository is any other implementation.
        // V1 requests go to the note-series order endpoint, V2 requests to the bond order one.
        val repository = viewModel.repository as AppDependencies
        val source = repository.apiClient
        val deposit = repository.session.getAccessTokenSingle()
            .flatMapCompletable { token ->
                val language = source.requestTransformer.getLanguageCode()
                val bearer = ApiRequestTransformer.bearer(token)
                source.requestTransformer.withNetworkCheckCompletable(
                    when (request) {
                        is BondsDepositRequest.V1 -> source.apiClient.createNoteSeriesOrder(language, bearer, request)
                        is BondsDepositRequest.V2 -> source.apiClient.createBondOrder(language, bearer, request)
                    }
                )
            }
            .onErrorResumeNext { error -> repository.globalErrorHandler.mapErrorToCompletable(error) }
        val schedulers = viewModel.schedulers
        // After 15 seconds on the io scheduler, a timeout fails the chain like any other error.
        // onError and doOnComplete both run on main: onError leaves the screen, which off the main
        // thread raced the dialog navigator and crashed.
        val disposable = deposit
            .timeout(15L, TimeUnit.SECONDS, schedulers.io())
            .subscribeOn(schedulers.io())
            .unsubscribeOn(Schedulers.trampoline())
            .observeOn(schedulers.main())
            .doOnError { onError() }
            .doOnComplete { viewModel.onDepositCompleted(onSuccess) }
            .subscribe()
        // The view model keeps the subscription rather than the fragment.
        viewModel.addDisposable(disposable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BondBuyConfirmationContent(this@BondBuyConfirmationFragment).invoke(currentComposer, 0)
        }
    }

    /**
     * The suitability warning's answer (shown by "Confirm and invest" while the args ask for it): agreeing places the
     * order, returning leaves this screen; the warning closes either way.
     */
    override fun onSuitabilityWarningAction(action: Int) {
        (childFragmentManager.findFragmentByTag("BondsSuitabilityWarningFragment") as? DialogFragment)?.dismiss()
        if (action == ACTION_AGREE || action == ACTION_PA_AGREE) submitDeposit() else findNavController().popBackStack()
    }
}
