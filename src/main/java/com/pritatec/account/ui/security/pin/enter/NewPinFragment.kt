package com.pritatec.account.ui.security.pin.enter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import account.security.SecurityToConfirmPinAction
import app.ui.common.NavigationActions
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import com.pritatec.account.R
import app.ui.binding2.NewPinBinding

class NewPinFragment : BaseDialogFragment2("enter_new_pin_screen", SlideDirection.BOTTOM) {

    private val viewModel: PinEnterViewModel by viewModels { vmProviderFactory }
    private val navArgs: NewPinFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            DataBindingUtil.inflate<NewPinBinding>(inflater, R.layout.change_pin_new_fragment, container, false).run {
                // Both binding variables must be set before the layout can reach the fragment and
                // its view model.
                mFragment = this@NewPinFragment
                mViewModel = this@NewPinFragment.viewModel
                root
            }

    override fun onStart() {
        super.onStart()

        // successTrigger is a PublishSubject, which does not replay, so a success emitted before
        // this subscription exists, or while the fragment is stopped, never navigates back.
        viewModel.state.successTrigger
                .subscribe { navigateBack() }
                .disposeOnStop()

        // The new PIN then goes on to the confirm step with the current one (nothing else hands it on). This
        // subscription comes second, so the screen has closed and the security screen opens the next step.
        val navController = findNavController()
        viewModel.state.successTrigger
                .subscribe {
                    NavigationActions.navigateSafely(navController,
                            SecurityToConfirmPinAction(viewModel.state.pinKeyboard.pin.get().orEmpty(), navArgs.currentPinCode))
                }
                .disposeOnStop()
    }
}
