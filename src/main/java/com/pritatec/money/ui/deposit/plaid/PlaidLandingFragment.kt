/*
 * Shows a bottom sheet where the user links an account through Plaid, then routes on the result.
 * In onAttach it registers an activity result launcher and stores it in the injected PlaidSession.
 * The view model stores a PlaidHandler there once its link token arrives, and the Compose screen's
 * link action launches the launcher with that handler. The result callback shows a success or
 * error popup and navigates, or simply goes back on a plain exit. onDetach unregisters the
 * launcher and clears both session fields.
 */
package com.pritatec.money.ui.deposit.plaid

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pelleza.link.FastOpenPlaidLink
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkSuccess
import javax.inject.Inject
import logging.Logger
import app.defaults.NavigationBinder
import app.popup.ErrorState
import app.popup.PopupDialogFragment
import app.popup.SuccessState
import app.ui.common.showDialog
import app.scheduler.SchedulerProvider
import retry.RetryDelay
import session.calls.SessionTokenRepository

class PlaidLandingFragment :
    BaseBottomSheetDialogFragment<BaseViewModel2, PlaidLandingViewModelFactory>(6, true, false) {

    override val analyticsScreenName: String = "plaid_landing_screen"

    /**
     * The launch path reads the handler from this instance, so linking only works when the view
     * model was given this same object.
     */
    @Inject
    lateinit var plaidSession: PlaidSession

    @Inject
    lateinit var navigation: NavigationBinder

    private val navArgs: PlaidLandingFragmentArgs by navArgs()

    /**
     * The view model is built from the navigation arguments and the injected factory's providers
     * (schedulers, money repository, Plaid session, in that order), and the result is cast to
     * whatever type is requested.
     */
    private val viewModel: PlaidLandingViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored and a PlaidLandingViewModel is always returned; if the
                // providers hold other types, these casts throw when the view model is first
                // built.
                val providers = (vmFactory as PlaidLandingViewModelFactory).provider
                return PlaidLandingViewModel(
                    providers.firstProvider.get() as SchedulerProvider,
                    providers.secondProvider.get() as SessionTokenRepository,
                    RetryDelay(),
                    providers.thirdProvider.get() as PlaidSession,
                    navArgs.args
                ) as T
            }
        }
    }

    override fun isSkipCollapsed(): Boolean = false

    /**
     * Registration happens here because the Activity Result API requires it before the fragment is
     * created; each attach registers a new launcher, which onDetach releases again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The success popup dismisses itself after 2000 ms; the deposit navigation is posted at
        // 500 ms and scheduleNavigation at 600 ms, both counted from now, so they run in that
        // order 100 ms apart.
        val onSuccess: () -> Unit = {
            val dialog = PopupDialogFragment().apply {
                arguments = Bundle().apply { putString("KEY_LOADING_TEXT", "") }
            }
            val title = getString(2132017645)
            val subtitle = getString(2132017644)
            dialog.uiState.value = SuccessState(title, subtitle)
            dialog.postDelayedSafely(2000L) { dialog.dismiss() }
            dialog.showDialog(requireActivity().supportFragmentManager)
            postDelayedSafely(500L) {
                findNavController().navigate(PlaidLandingFragmentDirections.actionPlaidLandingToDeposit())
            }
            postDelayedSafely(600L) { navigation.scheduleNavigation() }
        }
        // Failure mirrors success with an error popup, but it only goes back after 500 ms and
        // never calls scheduleNavigation.
        val onFailure: () -> Unit = {
            val dialog = PopupDialogFragment().apply {
                arguments = Bundle().apply { putString("KEY_LOADING_TEXT", "") }
            }
            val title = getString(2132017638)
            val subtitle = getString(2132017637)
            dialog.uiState.value = ErrorState(title, subtitle)
            dialog.postDelayedSafely(2000L) { dialog.dismiss() }
            dialog.showDialog(requireActivity().supportFragmentManager)
            postDelayedSafely(500L) { findNavController().popBackStack() }
        }
        // A LinkExit without an error means the user left the flow, so it goes straight back with
        // no popup; a LinkExit with an error is treated as failure.
        val onExit: () -> Unit = { findNavController().popBackStack() }
        // Dispatches the outcome of the Plaid Link flow.
        plaidSession.linkLauncher = registerForActivityResult(FastOpenPlaidLink()) { result ->
            when (result) {
                is LinkSuccess -> onSuccess()
                is LinkExit -> if (result.error == null) onExit() else onFailure()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Tapping link before the view model has stored a handler only logs and does
                // nothing.
                PlaidLandingScreen(
                    viewModel = viewModel,
                    onNavigateUp = { findNavController().popBackStack() },
                    onLinkAccount = {
                        val plaidHandler = plaidSession.plaidHandler
                        if (plaidHandler != null) {
                            val linkLauncher = plaidSession.linkLauncher
                            if (linkLauncher != null) {
                                // The handler is the launcher's input; the outcome comes back
                                // through the callback registered in onAttach.
                                linkLauncher.launch(plaidHandler)
                            } else {
                                Logger.e("linkAccountToPlaid is null, cannot launch.")
                            }
                        } else {
                            Logger.e("Plaid handler is null, cannot launch.")
                        }
                    }
                )
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The launcher is unregistered before the field is nulled so its registry entry is
        // released; the view model's onCleared performs the same clearing.
        plaidSession.linkLauncher?.unregister()
        plaidSession.linkLauncher = null
        plaidSession.plaidHandler = null
    }
}
