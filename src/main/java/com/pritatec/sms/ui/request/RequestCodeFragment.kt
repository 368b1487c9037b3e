/*
 * Shows the SMS code request step as a dialog that slides in from the right, with its layout bound
 * to SmsRequestViewModel. On each start it subscribes to the page state's triggers. A success
 * records analytics and moves to the validation screen. A dismissal or a cancel reports a result
 * under KEY_VALIDATE_2FA_ENABLE, a failure shows a popup, and a logout opens the welcome screen.
 * Every subscription is passed to disposeOnStop.
 */
package com.pritatec.sms.ui.request

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.sms.SmsAnalytics
import app.login.launcher.WelcomeIntentFactory
import app.popup.PopupButton
import app.popup.PopupHelper
import app.sms.binding.FragmentRequestCodeBinding
import app.ui.base.BaseDialogFragment2 as BaseDialogFragment
import app.ui.base.SlideDirection
import androidx.navigation.fragment.findNavController
import app.ui.common.navigate
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import com.pritatec.sms.R
import com.pritatec.sms.ui.validate.ValidateCodeArgs
import com.pritatec.sms.ui.validate.ValidateResult
import io.reactivex.rxjava3.kotlin.subscribeBy

internal class RequestCodeFragment : BaseDialogFragment(slideDirection = SlideDirection.RIGHT) {

    /**
     * Created through vmProviderFactory, and the binding also receives this same instance in
     * onCreateView.
     */
    internal val viewModel by viewModels<SmsRequestViewModel> { vmProviderFactory }

    /**
     * Must be assigned before a success event arrives, because the success handler reads it and
     * reading a lateinit property before assignment throws.
     */
    lateinit var smsAnalytics: SmsAnalytics

    private val args: RequestCodeFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent, and both this fragment and the view model are
        // set on the binding so layout expressions can reach them.
        return FragmentRequestCodeBinding.inflate(inflater, null, false).apply {
            fragment = this@RequestCodeFragment
            viewModel = this@RequestCodeFragment.viewModel
        }.root
    }

    override fun onStart() {
        super.onStart()
        requireView().applyEdgeToEdgeInsets()

        disposeOnStop(
            viewModel.pageState.successTrigger.subscribeBy(onNext = { action ->
                smsAnalytics.track(args.args.source)
                navigate(
                    findNavController(),
                    RequestCodeFragmentDirections.actionRequestCodeFragmentToValidateCodeFragment(
                        ValidateCodeArgs(action, args.args.navigationAction)
                    ),
                )
            })
        )

        // A dismissal driven by the view model reports UNKNOWN, while a user cancel reports
        // FAILURE through onCancel. Both use the same string as request key and bundle key.
        disposeOnStop(
            viewModel.pageState.toDismiss.subscribeBy(onNext = {
                setFragmentResult("KEY_VALIDATE_2FA_ENABLE", bundleOf("KEY_VALIDATE_2FA_ENABLE" to ValidateResult.UNKNOWN))
                dismiss()
            })
        )

        disposeOnStop(
            viewModel.pageState.loginFailureTrigger.subscribeBy(onNext = { errorModel ->
                PopupHelper.showPopup(
                    requireContext(),
                    errorModel.title,
                    errorModel.message,
                    PopupButton(getString(R.string.ok)) { },
                )
            })
        )

        disposeOnStop(
            viewModel.pageState.logoutTrigger.subscribeBy(onNext = { errorModel ->
                requireContext().let {
                    startActivity(WelcomeIntentFactory.createIntent(it, errorModel))
                }
            })
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        setFragmentResult("KEY_VALIDATE_2FA_ENABLE", bundleOf("KEY_VALIDATE_2FA_ENABLE" to ValidateResult.FAILURE))
    }

    override fun navigateBack() {
        // Cancelling rather than dismissing makes Android route this back navigation through
        // onCancel, which posts the FAILURE result.
        requireDialog().cancel()
    }
}
