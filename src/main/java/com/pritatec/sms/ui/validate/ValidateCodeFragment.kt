/*
 * A dialog screen where the SMS code is entered. The layout is bound to the fragment and its view
 * model. The view model is created lazily, through ValidateCodeActions.createViewModel, from the
 * navigation arguments. Each time the screen starts, it subscribes to the view model's state
 * streams and sends each event to a ValidateCodeActions method, and these subscriptions are
 * disposed on stop. Cancelling the dialog, including through navigateBack, reports FAILURE under
 * the action's result key.
 */
package com.pritatec.sms.ui.validate

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import com.pritatec.core.utils.ext.postDelayedSafely as runWithDelay
import com.pritatec.data.user.model.AuthenticationAction
import app.sms.binding.ValidateCodeFragmentBinding as FragmentValidateCodeBinding
import app.ui.compose.FragmentViewModelInitializer
import error.ErrorModel

class ValidateCodeFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    /**
     * This is public because ValidateCodeActions reads the arguments through it.
     */
    val argsLazy = navArgs<ValidateCodeFragmentArgs>()

    private val viewModelLazy = viewModels<ValidateCodeViewModel>(
        factoryProducer = FragmentViewModelInitializer(this, { ValidateCodeActions(fragment = this).createViewModel(argsLazy.value) }, 17)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentValidateCodeBinding.inflate(inflater)
        binding.fragment = this
        // Reading viewModel here creates the view model through the lazy factory if it does not
        // exist yet.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        // ENABLING gives the result "KEY_VALIDATE_2FA_ENABLE" mapped to FAILURE, and other actions
        // report nothing.
        val requestKey = when (argsLazy.value.args.authenticationAction) {
            AuthenticationAction.ENABLING -> "KEY_VALIDATE_2FA_ENABLE"
            AuthenticationAction.DISABLING -> "KEY_VALIDATE_2FA_DISABLE"
            else -> null
        }
        requestKey?.let {
            val result = bundleOf(requestKey to DialogResult.FAILURE)
            parentFragmentManager.setFragmentResult(requestKey, result)
        }
    }

    val viewModel: ValidateCodeViewModel
        get() = viewModelLazy.value

    fun focusCodeInput() {
        // Focus and keyboard are skipped while the view model's loading flag is true.
        if (viewModel.state.loading.get().not()) {
            val binding = binding as FragmentValidateCodeBinding
            // The code is typed into the hidden input field behind the pin view's dots.
            val etPinCode = binding.pinCodeView.binding.inputField
            etPinCode.requestFocus()
            val imm = etPinCode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(etPinCode, 0)
        }
    }

    override fun navigateBack() {
        // Cancelling the dialog makes the dialog fragment's onCancel run, so going back reports
        // FAILURE.
        requireDialog().cancel()
    }

    override fun onResume() {
        super.onResume()
        // Runs 400 ms after every resume, including a return from the background.
        runWithDelay(400L) { focusCodeInput() }
    }

    override fun onStart() {
        // Subscribing on start and disposing on stop keeps subscriptions from piling up over
        // repeated start/stop cycles.
        super.onStart()
        viewModel.state.successTrigger
            .subscribe(ValidateCodeActions(fragment = this)::onSuccessValidation)
            .disposeOnStop()
        viewModel.state.keyboardTrigger
            .subscribe(ValidateCodeActions(fragment = this)::focusCodeInput)
            .disposeOnStop()
        viewModel.state.toDismissValidation
            .subscribe(ValidateCodeActions(fragment = this)::finishValidation)
            .disposeOnStop()
        viewModel.state.toPopScreen
            .subscribe(ValidateCodeActions(fragment = this)::cancelValidation)
            .disposeOnStop()
        viewModel.state.loginFailureTrigger
            .subscribe(ValidateCodeActions(fragment = this)::showErrorPopup)
            .disposeOnStop()
        viewModel.state.logoutTrigger
            .subscribe { ValidateCodeActions(fragment = this).onLogout(it as ErrorModel) }
            .disposeOnStop()
    }
}
