package com.pritatec.account.ui.security.pin.existing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import account.security.SecurityToNewPinAction
import app.R
import app.popup.PopupButton
import app.popup.PopupHelper
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.binding2.EnterExistingPinBinding
import app.ui.common.NavigationActions
import app.security.pin.ExistingPinViewModel
import com.pritatec.data.common.model.ErrorDO

class EnterExistingPinFragment : BaseDialogFragment2(
    screenName = "enter_existing_pin_screen",
    slideDirection = SlideDirection.BOTTOM
) {

    /** Built by the vmProviderFactory that the injector sets (the default factory can't build it). */
    private val viewModel: ExistingPinViewModel by viewModels { vmProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself; passing
        // true would add it to the container a second time.
        return EnterExistingPinBinding.inflate(inflater, container, false).apply {
            setFragment(this@EnterExistingPinFragment)
            setViewModel(this@EnterExistingPinFragment.viewModel)
        }.root
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions are handed to the base class so they are disposed with the dialog. A
        // refused PIN comes with the server's error; a checked PIN is the one entered.
        addDisposable(viewModel.state.pinValidationTrigger.subscribe { onPinResult(it) })
        addDisposable(viewModel.state.successTrigger.subscribe { onPinResult(it) })
    }

    /**
     * A refused PIN shows the server's error (something_went_wrong when it has no title); a checked
     * one leaves this screen and opens the new-PIN screen with it.
     */
    private fun onPinResult(result: Any) {
        if (result is ErrorDO) {
            PopupHelper.showPopup(requireContext(), result.title ?: getString(R.string.something_went_wrong), result.message,
                PopupButton(getString(R.string.okay)))
        } else {
            val navController = findNavController()
            navigateBack()
            NavigationActions.navigateSafely(navController, SecurityToNewPinAction(result as String))
        }
    }
}
