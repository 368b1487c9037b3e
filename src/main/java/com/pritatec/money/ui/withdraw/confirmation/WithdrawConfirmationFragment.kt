/*
 * Bottom sheet that confirms a withdraw transaction passed in the navigation arguments. The
 * Compose screen renders the view model's state flow; the confirm callback shows a loading dialog
 * and opens the challenge sheet, whose result arrives in onActivityResult. A passed challenge
 * sends the confirmation request through the view model's repository and reports start, success or
 * failure to the view model; a cancel dismisses the dialog and resets the state to idle, and any
 * other result closes the sheet.
 */
package com.pritatec.money.ui.withdraw.confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import app.data.api.ApiRequestTransformer
import app.factory.CurrencyFormatProvider
import app.login.challenge.ChallengeFragment
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import app.ui.compose.FragmentViewModelInitializer
import com.pritatec.login.auth.ui.challenge.ChallengeAuthArgs
import javax.inject.Provider
import session.calls.SessionTokenRepository
import com.pritatec.money.R
import app.popup.NoticeDialogFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.common.WithdrawConfirmationScreen

class WithdrawConfirmationFragment : BaseBottomSheetDialogFragment<BaseViewModel2, WithdrawConfirmationViewModelFactory>(6, true, false) {
    private val args by navArgs<WithdrawConfirmationFragmentArgs>()


    /**
     * Built from the injected factory's providers (schedulers, the money repository, the currency
     * formatter's context, the data-changes publisher) and the withdraw transaction of the
     * navigation arguments.
     */
    private val viewModel: WithdrawConfirmationViewModel by viewModels {
        // The lambda runs only when the fragment's ViewModel store has no instance yet, so a
        // recreated fragment keeps the earlier view model and its transaction.
        FragmentViewModelInitializer(this, {
            // The casts fix which provider supplies which dependency; a provider of another type
            // fails here with a ClassCastException.
            val providers = (vmFactory as WithdrawConfirmationViewModelFactory).provider
            WithdrawConfirmationViewModel(
                (providers.navigationProvider as Provider<*>).get() as SchedulerProvider,
                (providers.secondProvider as Provider<*>).get() as SessionTokenRepository,
                CurrencyFormatProvider.createCurrencyFormatter((providers.thirdProvider as CurrencyFormatProvider).context),
                (providers.fourthProvider as Provider<*>).get() as StrategyLazyHolder,
                args.withdrawTransaction,
            )
        })
    }

    companion object {

        /**
         * Matched in onActivityResult; the challenge sheet reports back under this code.
         */
        const val WITHDRAW_CHALLENGE_REQUEST_CODE = 8282
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Collected as Compose state, so every new state value recomposes the screen.
                val state by viewModel.stateFlow.collectAsState()
                // Tied to this composition, so the navigation coroutines launched below are
                // cancelled if the composition leaves.
                val coroutineScope = rememberCoroutineScope()

                // Remembered so recompositions reuse one dialog instance; the isAdded checks below
                // keep it from being shown twice or dismissed while not showing.
                val loadingIndicatorDialog = remember {
                    val loadingIndicatorMessage = getString(R.string.withdraw_confirmation_loading_indicator_text)
                    NoticeDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("KEY_LOADING_TEXT", loadingIndicatorMessage)
                        }
                    }
                }

                WithdrawConfirmationScreen(
                    state,
                    { navigateUp() },
                    {
                        // The loading dialog goes up before the challenge sheet opens and stays
                        // until the challenge result or a closing callback dismisses it.
                        if (!loadingIndicatorDialog.isAdded) {
                            loadingIndicatorDialog.show(childFragmentManager, null)
                        }
                        showChallenge()
                    },
                    { _ ->
                        if (loadingIndicatorDialog.isAdded) {
                            loadingIndicatorDialog.dismiss()
                        }
                        // The callback's argument is ignored; the dialog is dismissed first, then
                        // the sheet is closed from a coroutine.
                        coroutineScope.launch(block = FragmentCallbackLambda(this@WithdrawConfirmationFragment))
                    },
                    {
                        if (loadingIndicatorDialog.isAdded) {
                            loadingIndicatorDialog.dismiss()
                        }
                        coroutineScope.launch(block = FragmentRetryLambda(this@WithdrawConfirmationFragment))
                    },
                )
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            WITHDRAW_CHALLENGE_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The challenge was passed, so the withdrawal transaction gets confirmed.
                        val transactionId = viewModel.transaction.id
                        // The request uses the view model's repository and the transaction id; the
                        // access token is fetched first and passed to confirmWithdrawal.
                        val repository = viewModel.moneyRepository
                        val confirmation = repository.session.accessTokenSingle
                            .flatMap { repository.confirmWithdrawal(it, transactionId) }
                            .onErrorResumeNext { repository.handleError(it) }
                        val schedulers = viewModel.schedulers
                        val disposable = confirmation
                            .subscribeOn(schedulers.io())
                            .observeOn(schedulers.main())
                            .doOnSubscribe { viewModel.onWithdrawStarted() }
                            .subscribe({ viewModel.onWithdrawSucceeded(it) }, {
                                // The failure returns the state to Idle, so the loading dialog goes as on a cancel.
                                if (isAdded) dismissLoadingDialog()
                                viewModel.onWithdrawFailed(it)
                            })
                        // The subscription is handed to the view model rather than kept by the
                        // fragment.
                        viewModel.addDisposable(disposable)
                    }
                    Activity.RESULT_CANCELED -> {
                        dismissLoadingDialog()
                        // Replaces whatever state is current with the idle singleton.
                        viewModel.state.update { WithdrawConfirmationIdleState.INSTANCE }
                    }
                    else -> {
                        // Any result other than OK or CANCELED closes the sheet.
                        navigateUp()
                    }
                }
            }
        }
    }

    /** The loading dialog that the confirm tap shows on the child manager. */
    private fun dismissLoadingDialog() =
        childFragmentManager.fragments.filterIsInstance<NoticeDialogFragment>().forEach { it.dismiss() }

    /**
     * The withdrawal must pass the transaction's challenge first: the challenge sheet is shown on
     * this fragment's manager (a target fragment must share it) and answers through
     * onActivityResult with WITHDRAW_CHALLENGE_REQUEST_CODE.
     */
    private fun showChallenge() {
        val challengeArgs = ChallengeAuthArgs(args.withdrawTransaction.challenge, getString(R.string.dashboard_deferred_text_2))
        val challengeFragment = ChallengeFragment()
        challengeFragment.arguments = Bundle().apply { putParcelable("KEY_CHALLENGE_AUTH_ARGS", challengeArgs) }
        challengeFragment.setTargetFragment(this, WITHDRAW_CHALLENGE_REQUEST_CODE)
        challengeFragment.show(parentFragmentManager, null)
    }
}
