/*
 * First PIN screen: it takes the PIN that PinSuccessViewModel emits and passes it, together with
 * the path from this screen's own arguments, to PinCodeConfirmFragment. It opens password reset
 * when asked. It also listens for the confirm screen's wrong-PIN result, so the entered PIN is
 * cleared when the user is sent back.
 */
package com.pritatec.core.ui.login.setup.pincode

import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.binding.PinCodeSetupBinding
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateSafely as navigateSafe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

class PinCodeEnterFragment : BaseDialogFragment2("first_pin_entered", SlideDirection.RIGHT) {

    private val navArgs: PinCodeEnterFragmentArgs by navArgs()

    internal val viewModel: PinSuccessViewModel by viewModels(factoryProducer = { vmProviderFactory })

    // The first PIN screen has no back navigation of its own.
    override fun navigateBack() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate with this fragment as lifecycle owner, so it
        // stays attached while the confirm screen is on top. A result set in that time is
        // delivered once this fragment is started again.
        requireActivity().supportFragmentManager.setFragmentResultListener("WRONG_PIN_RESULT_KEY", this) { _, _ ->
            viewModel.resetPinCode()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: PinCodeSetupBinding = DataBindingUtil.inflate(inflater, 2131558722, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Like the other stream, this is subscribed anew on each start.
        viewModel.pinState.forgotPassword.subscribe {
            findNavController().navigateSafe(PinCodeEnterFragmentDirections.actionPinCodeEnterFragmentToResetPasswordPhoneFragment())
        }.disposeOnStop()

        // The entered PIN goes on to the confirm screen (CallbackDispatcher kind 10).
        viewModel.pinState.successTrigger.subscribe { pin ->
            findNavController().navigateSafe(
                PinCodeEnterFragmentDirections.actionPinCodeEnterFragmentToPinCodeConfirmFragment(PinCodeConfirmArgs(navArgs.args.path, pin as String))
            )
        }.disposeOnStop()
    }
}
