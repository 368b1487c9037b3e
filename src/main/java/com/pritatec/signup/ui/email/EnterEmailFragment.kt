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
import di.SignupComponent
import androidx.navigation.fragment.findNavController
import navigation.navigateByRequest
import app.signup.email.EnterEmailViewModel
import signupflow.SignupFlowDialogFragment

class EnterEmailFragment : BaseFragment<EnterEmailViewModel, SignupComponent>("signup_email_screen", true) {

    private val viewModel: EnterEmailViewModel by viewModels { component().viewModelFactory }

    val lazyView = lazy { binding() as EnterEmailFragmentBinding }

    // Closes the dialog that hosts the whole signup flow.
    override fun onClose() {
        (parentFragment?.parentFragment as? SignupFlowDialogFragment)?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return EnterEmailFragmentBinding.inflate(inflater).also {
            it.fragment = this
            it.viewModel = viewModel
        }.root
    }

    override fun onResume() {
        super.onResume()
        // The keyboard opens 200 ms after every resume, so coming back to this screen also puts
        // focus back on the email input.
        postDelayedSafely(200L) {
            lazyView.value.emailInput.openKeyboard()
        }
    }

    override fun onStart() {
        super.onStart()

        requireView().applyEdgeToEdgeInsets()

        // These subscriptions are made in onStart and disposed on stop, so each start subscribes
        // exactly once and no duplicate handlers build up.
        with(viewModel.state) {
            disposeOnStop(successSignal.subscribe {
                // This passes viewModel.data as it is when the success signal fires, not as it was
                // when the subscription was made.
                findNavController().navigateByRequest(
                    EnterEmailFragmentDirections.actionSignupEmailToSignupPassword(viewModel.data)
                )
            })
            disposeOnStop(errorSignal.subscribe {
                handleAppError(it)
            })
        }
    }
}
