/*
 * Hosts the verification flow as a Compose screen and turns each destination from the view model's
 * states stream into navigation, a message, loan-terms acceptance or a final redirect. On each
 * resume the fragment signals retryRequests and subscribes to states, and that subscription is
 * dropped again on pause. A "VERIFICATION_STEP_DONE" fragment result calls refresh. Accepting the
 * loan terms runs an Rx chain behind a loading dialog, and on success it signals retryRequests so
 * the flow moves on.
 */
package com.pritatec.verification.flow.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels

import app.ui.base.BaseFragment
import com.finance.investing.pritatec.core.ui.MainActivity
import com.pritatec.core.navigation.tabs.Tab
import app.popup.NoticeDialogFragment as LoadingDialogFragment
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateTo
import androidx.fragment.app.setFragmentResultListener
import app.ui.common.showDialog
import app.verification.flow.WelnoNoDestination
import app.verification.flow.LoansTermsDestination as LoanTermsDestination
import app.verification.flow.ResidenceLiveStep
import app.verification.flow.ResidenceTaxStep
import flow.ShowErrorMessage
import flow.ShowMessage
import app.verification.flow.ProofOfResidenceDestination as UploadDocumentDestination
import flow.VeriffCameraDestination
import flow.VeriffRetryDestination
import app.verification.flow.VerificationFlowDestination
import flow.VerificationFlowFragmentDirections
import app.verification.flow.VerificationFlowFragmentHandler
import app.verification.flow.VerificationFlowViewModelFactory
import app.verification.flow.VerificationFlowUi
import app.ui.compose.FragmentViewModelInitializer
import verification.flow.VerificationViewModel
import app.verification.flow.VerificationFlowViewModel
import messages.showMessage
import permissions.PermissionChecker as PermissionManager

import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VerificationFlowFragment :
    BaseFragment<VerificationFlowViewModel, VerificationFlowViewModelFactory>("money_tab_verification_screen", 2) {

    /**
     * Used only by navigateToGarsavex to check the camera and audio permissions.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    /** Built on first read by VerificationFlowFragmentHandler kind 1 from the injected factory and the args. */
    val viewModel: VerificationFlowViewModel by viewModels {
        FragmentViewModelInitializer(this, {
            VerificationFlowFragmentHandler(this, 1).invoke(VerificationFlowFragmentArgs.fromBundle(requireArguments()))
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is set on the fragment manager that hosts this fragment. Any screen posting
        // this key there triggers refresh, and the bundle is ignored.
        setFragmentResultListener("VERIFICATION_STEP_DONE") { _, _ ->
            viewModel.refresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Registered non-recursively, so only fragments directly in the parent manager are
            // reported. Each onCreateView registers a fresh callback.
            parentFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    // Stops listening once this fragment's view is gone
                    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                        // Views of sibling fragments are destroyed through the same manager. The
                        // identity check keeps the callback registered until this fragment's own
                        // view goes.
                        if (f === this@VerificationFlowFragment) {
                            fm.unregisterFragmentLifecycleCallbacks(this)
                        }
                    }
                },
                false
            )

            setContent {
                // onLoanTermsConfirm is passed in so the Compose UI can start the same acceptance
                // chain that the LoanTermsDestination effect starts.
                VerificationFlowUi(viewModel, this@VerificationFlowFragment::onLoanTermsConfirm, VerificationFlowFragmentHandler(this@VerificationFlowFragment, 2))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Signalled on every resume, so the flow state is requested again whenever the user
        // returns, for example after a step screen pops back here.
        viewModel.retryRequests.onNext(Unit)
        // A new subscription is made each resume and disposed on pause, so destinations are not
        // handled while paused and subscriptions do not pile up across resumes.
        viewModel.states.subscribe { handleEffect(it) }
            .disposeOnPause()
    }

    fun handleEffect(destination: VerificationFlowDestination) {
        // Both Veriff destinations share navigateToGarsavex, and both message destinations show a
        // fixed message. Completed is left to doOnCompleted.
        when (destination) {
            is ResidenceLiveStep -> findNavController().navigateTo(
                VerificationFlowFragmentDirections.actionVerificationFlowToResidenceLive(destination.args)
            )
            is ResidenceTaxStep -> findNavController().navigateTo(
                VerificationFlowFragmentDirections.actionVerificationFlowToResidenceTax(destination.args)
            )
            is ShowMessage -> showMessage(2132018998)
            is WelnoNoDestination -> findNavController().navigateTo(
                VerificationFlowFragmentDirections.actionVerificationFlowToWelnoNo(destination.args)
            )
            is VeriffCameraDestination -> navigateToGarsavex()
            is ShowErrorMessage -> showMessage(2132017216)
            is VeriffRetryDestination -> navigateToGarsavex()
            is UploadDocumentDestination -> findNavController().navigateTo(
                VerificationFlowFragmentDirections.actionVerificationFlowToUploadDocument()
            )
            is LoanTermsDestination -> doOnLoanTermsAction(viewModel)
            is Completed -> doOnCompleted(destination)
        }
    }

    /** The loan-terms popup's confirm button: the terms are accepted as when the flow reaches them. */
    fun onLoanTermsConfirm() = doOnLoanTermsAction(viewModel)

    // Accepts the loan terms behind a loading dialog
    private fun doOnLoanTermsAction(viewModel: VerificationFlowViewModel) {
        val loadingDialog = LoadingDialogFragment()
        val arguments = Bundle()
        arguments.putString("KEY_LOADING_TEXT", "")
        loadingDialog.arguments = arguments
        // Shown on the activity's fragment manager rather than this fragment's child manager.
        loadingDialog.showDialog(requireActivity().supportFragmentManager)

        // Only success signals retryRequests, so the flow re-evaluates with the terms accepted. On
        // error or timeout the dialog closes and the current destination stays.
        val onSuccess = {
            loadingDialog.dismiss()
            viewModel.retryRequests.onNext(Unit)
        }
        val onError = loadingDialog::dismiss

        // This assumes the view model's repository is a VerificationViewModel, and the cast throws
        // ClassCastException if it is not.
        val repository = viewModel.repository as VerificationViewModel
        // io runs the work and the timeout clock. ui delivers doOnError and doOnComplete, so
        // dismiss runs on the main thread.
        val schedulers = viewModel.schedulers
        // onErrorResumeNext hands errors to the global error handler, which passes them on, so the
        // dialog is dismissed through onError; so it is when the 15-second timeout hits. The
        // timeout covers the whole chain.
        val disposable = repository.session.getAccessTokenSingle()
            .flatMapCompletable { token -> repository.acceptLoanTerms(token) }
            .onErrorResumeNext { error -> repository.globalErrorHandler.handleError(error) }
            .timeout(15L, TimeUnit.SECONDS, schedulers.io())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnError { onError() }
            .doOnComplete { onSuccess() }
            .subscribe()
        // Handed to the view model's addDisposable rather than disposeOnPause, so it is not
        // disposed when this fragment pauses.
        viewModel.addDisposable(disposable)
    }

    /**
     * Every redirect ends the flow: MONEY_TAB restarts the main activity, DEPOSIT_SCREEN navigates
     * within this graph, and NONE leaves this screen.
     */
    private fun doOnCompleted(destination: Completed) {
        when (destination.redirect) {
            VerificationFlowArgs.Redirect.MONEY_TAB -> {
                val moneyTab = Intent(requireContext(), MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK removes the current task, including this flow, so back
                // does not return to verification.
                moneyTab.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Opens the money tab with its deposit sub-tab selected.
                moneyTab.putExtra("KEY_TAB", Tab.Main.MONEY(Tab.Money.DEPOSIT))

                startActivity(moneyTab)
            }

            VerificationFlowArgs.Redirect.DEPOSIT_SCREEN ->
                findNavController().navigateTo(VerificationFlowFragmentDirections.actionVerificationFlowToDeposit())

            // Returns to whichever screen opened the flow.
            VerificationFlowArgs.Redirect.NONE -> findNavController().popBackStack()
        }
    }

    /**
     * Both CAMERA and RECORD_AUDIO must already be granted. If either is missing, the landing
     * screen is shown instead.
     */
    fun navigateToGarsavex() {
        if (permissionManager.hasPermission(Manifest.permission.CAMERA) &&
            permissionManager.hasPermission(Manifest.permission.RECORD_AUDIO)
        ) {
            findNavController().navigateTo(VerificationFlowFragmentDirections.actionVerificationFlowToGarsavex())
        } else {
            findNavController().navigateTo(VerificationFlowFragmentDirections.actionVerificationFlowToGarsavexLanding())
        }
    }
}
