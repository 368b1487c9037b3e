/*
 * Second PIN screen: it builds a ChangePinViewModel around the PIN carried in its arguments and
 * turns the model's wrong-PIN, error, success and forced-logout streams into navigation or popups.
 * Each start subscribes again and hands the subscriptions to disposeOnStop. A wrong PIN is
 * reported to PinCodeEnterFragment through a fragment result before this screen leaves. Success
 * routes first by connectivity and then by PinCodePath.
 */
package com.pritatec.core.ui.login.setup.pincode

import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import actions.Action
import app.auth2.UserSession
import app.scheduler.SchedulerProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.PinCodeBinding
import app.invest.ui2.InvestUiUtils
import app.login.launcher.WelcomeIntentFactory
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateSafely as navigateSafe
import network.isOnline
import app.popup.PopupButton
import popup.showPopup
import setup.PinCodePath
import support.util.SupportUtils

import com.finance.investing.pritatec.core.ui.MainActivity
import com.pritatec.core.navigation.tabs.Tab
import com.pritatec.core.ui.login.setup.biometry.BiometryArgs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

class PinCodeConfirmFragment : BaseDialogFragment2("second_pin_entered", SlideDirection.RIGHT) {

    private val navArgs: PinCodeConfirmFragmentArgs by navArgs()

    private val viewModel: ChangePinViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The base class's viewModelFactory() must be a PinCodeFragmentFactory, or
                    // this cast throws ClassCastException. Its first and second providers must
                    // yield a SchedulerProvider and a UserSession, because the results are cast
                    // and not checked.
                    val providers = (viewModelFactory() as PinCodeFragmentFactory).dependencies
                    // The view model receives the first-entered PIN from this screen's navigation
                    // arguments.
                    return ChangePinViewModel(
                        providers.first.get() as SchedulerProvider,
                        providers.second.get() as UserSession,
                        Action(25),
                        navArgs.args.pinCode
                    ) as T
                }
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: PinCodeBinding = DataBindingUtil.inflate(inflater, 2131558720, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        viewModel.state.wrongPinCodeTriggered.subscribe {
            // The key and the activity-level fragment manager must match the listener that
            // PinCodeEnterFragment registers in onCreate. The bundle is empty, so the key alone
            // triggers the PIN reset there.
            requireActivity().supportFragmentManager.setFragmentResult("WRONG_PIN_RESULT_KEY", InvestUiUtils.emptyBundle())
            navigateBack()
        }.disposeOnStop()

        // An error value that is not a String leaves the popup message null, and the popup's
        // button leaves the screen.
        viewModel.state.errorTriggered.subscribe { errorMessage ->
            requireContext().showPopup(
                title = getString(2132018959),
                message = errorMessage as? String,
                positiveBtn = PopupButton(getString(2132018972), { navigateBack() }),
                null
            )
        }.disposeOnStop()

        viewModel.state.successTriggered.subscribe {
            SupportUtils.enqueueTokenUpload(requireContext(), null)
            // launchMain is built on every success but started only in the offline LOGIN case.
            // CLEAR_TASK together with NEW_TASK drops the existing activity stack, so back cannot
            // return to the PIN screens.
            val launchMain = Intent(requireContext(), MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("KEY_TAB", Tab.Main.OVERVIEW())
            }
            // Online, both paths go on to biometry activation, which receives the path. Offline,
            // REGISTRATION goes to the newsletter screen and LOGIN opens MainActivity directly.
            if (requireContext().isOnline()) {
                findNavController().navigateSafe(
                    PinCodeConfirmFragmentDirections.actionPinCodeConfirmFragmentToBiometryActivateFragment(BiometryArgs(navArgs.args.path))
                )
            } else when (navArgs.args.path) {
                PinCodePath.REGISTRATION -> findNavController().navigateSafe(
                    PinCodeConfirmFragmentDirections.actionPinCodeConfirmFragmentToNewsLetterFragment()
                )
                PinCodePath.LOGIN -> startActivity(launchMain)
            }
        }.disposeOnStop()

        viewModel.state.forceLogoutTriggered.subscribe {
            requireContext().showPopup(
                title = getString(2132018959),
                message = getString(2132017697),
                positiveBtn = PopupButton(getString(2132018555), {
                    // The button starts the welcome screen's intent.
                    startActivity(WelcomeIntentFactory.createIntent(requireContext()))
                }),
                null
            )
        }.disposeOnStop()
    }
}
