/*
 * Runs the email step of signup. It inflates a data-binding layout that holds both this fragment
 * and its EnterEmailViewModel. In onStart it subscribes to the view model's state. A success value
 * is wrapped in EnterEmailToPersonalInfoAction and navigated to, and an error becomes a popup.
 * Each time the screen resumes, the keyboard opens on the email input.
 */
package com.pritatec.signup.ui.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import com.pritatec.core.utils.ext.openKeyboard
import com.pritatec.core.utils.ext.postDelayedSafely
import app.signup.binding.EnterEmailFragmentBinding
import app.checkout.CheckoutSessionListener
import app.popup.PopupButton
import app.popup.PopupHelper
import app.signup.email.EnterEmailToPersonalInfoAction
import com.pritatec.signup.R
import error.ErrorModel
import androidx.navigation.fragment.findNavController
import navigation.navigateByRequest
import app.signup.email.EnterEmailViewModel
import signupflow.SignupFlowDialogFragment

class EnterEmailFragment : BaseFragment<EnterEmailViewModel, CheckoutSessionListener>("signup_email_screen", true) {

    /**
     * Built by the base class's vmProviderFactory, so that factory must be ready before the view
     * model is first read.
     */
    private val viewModel: EnterEmailViewModel by viewModels { vmProviderFactory }

    /**
     * The cast runs only on first access, after the view exists. Here that access happens in the
     * delayed resume callback.
     */
    val lazyView = lazy { getBinding() as EnterEmailFragmentBinding }

    // Closes the dialog that hosts the whole signup flow.
    fun onClose() {
        (parentFragment?.parentFragment as? SignupFlowDialogFragment)?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding receives both this fragment and the view model, so the layout can call
        // onClose and read state from the view model.
        return EnterEmailFragmentBinding.inflate(inflater).also {
            it.fragment = this
            it.viewModel = viewModel
        }.root
    }

    override fun onResume() {
        super.onResume()
        // Runs 200 ms after every resume, not only the first, so the keyboard reopens whenever the
        // screen comes back.
        postDelayedSafely(200L) {
            lazyView.value.emailInput.openKeyboard()
        }
    }

    override fun onStart() {
        super.onStart()

        requireView().applyEdgeToEdgeInsets()

        with(viewModel.state) {
            // A new subscription is made in each onStart and handed to disposeOnStop, so events
            // are handled only between start and stop.
            disposeOnStop(toSuccess.subscribe {
                // The preregistration and the country list go on to the personal info step.
                findNavController().navigateByRequest(EnterEmailToPersonalInfoAction(it))
            })
            disposeOnStop(toError.subscribe {
                handleAppError(it)
            })
        }
    }

    /** Shows an error's title and message in a popup whose only button, OK, closes it. */
    private fun handleAppError(error: ErrorModel) {
        PopupHelper.showPopup(requireContext(), error.title, error.message,
            PopupButton(text = getString(R.string.common_ok)))
    }
}
