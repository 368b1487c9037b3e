/*
 * Hosts multi-factor code entry. It binds the OTP layout to the fragment and the pin-entry view
 * model, and 200 ms after each resume it moves focus through PinFocusAction. While the screen is
 * started, it sends the view model's success, loading and failure triggers to
 * MultiFactorEventHandler kinds. A pinEntered emission instead ends the whole host activity with
 * RESULT_CANCELED.
 */
package com.pritatec.login.auth.ui.login.multifactor

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pritatec.login.R
import app.login.pin.OtpBinding
import multifactor.pin.MultiFactorEventHandler
import multifactor.pin.PinEntryViewModel
import multifactor.pin.PinFocusAction
import app.checkout.CheckoutSessionListener

class MultiFactorFragment :
    BaseFragment<
        PinEntryViewModel,
        CheckoutSessionListener,
        >("multi_factor_screen") {

    /**
     * Built lazily from the base class's vmProviderFactory and scoped to this fragment; the
     * binding receives the same instance.
     */
    private val viewModel: PinEntryViewModel by viewModels { vmProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val fragmentBinding = DataBindingUtil.inflate<OtpBinding>(inflater, R.layout.multifactor_fragment, container, false)
        fragmentBinding.fragment = this
        fragmentBinding.viewModel = viewModel
        return fragmentBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so returning to the screen applies focus again after the delay.
        postDelayedSafely(200L) {
            PinFocusAction(this, 1)()
        }
    }

    override fun onStart() {
        super.onStart()
        with(viewModel.state) {
            // In the login graph a verified code goes on to the PIN setup (kind 0) and a refused one back to the
            // login form with its cause (kind 1); the keyboard hides while the code is checked.
            disposeOnStop(successTrigger.subscribe { MultiFactorEventHandler(this@MultiFactorFragment, 0)(it) })
            disposeOnStop(loadingTrigger.subscribe { MultiFactorEventHandler(this@MultiFactorFragment, 2)(it) })
            // Finishes the host activity rather than only this fragment; the emitted value is
            // ignored.
            disposeOnStop(
                pinEnteredTrigger.subscribe {
                    requireActivity().run {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                },
            )
            // The failure's emitted value is passed to kind 1 as its cause.
            disposeOnStop(failedTrigger.subscribe { cause -> MultiFactorEventHandler(this@MultiFactorFragment, 1)(cause) })
        }
    }
}
