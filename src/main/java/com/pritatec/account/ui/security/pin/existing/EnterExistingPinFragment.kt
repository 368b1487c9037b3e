package com.pritatec.account.ui.security.pin.existing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.binding2.EnterExistingPinBinding
import app.security.pin.ExistingPinViewModel
import factory.ExistingPinFactory

class EnterExistingPinFragment : BaseDialogFragment2(
    screenName = "enter_existing_pin_screen",
    slideDirection = SlideDirection.BOTTOM
) {

    lateinit var factory: ExistingPinFactory
    /**
     * factory is read only when viewModel is first used, so it must be assigned before
     * onCreateView or the lateinit read throws UninitializedPropertyAccessException.
     */
    private val viewModel: ExistingPinViewModel by viewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself; passing
        // true would add it to the container a second time.
        return EnterExistingPinBinding.inflate(inflater, container, false).apply {
            fragment = this@EnterExistingPinFragment
            this.viewModel = this@EnterExistingPinFragment.viewModel
        }.root
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions are handed to the base class so they are disposed with the dialog
        addDisposable(viewModel.state.pinValidation.subscribe { onPinResult(PinResult.Pin(it)) })
        // Both streams report through onPinResult: a validation emission is wrapped with its
        // value, while success carries no value.
        addDisposable(viewModel.state.success.subscribe { onPinResult(PinResult.Success) })
    }

}
