/*
 * A bottom sheet that shows the promo code screen with Compose and passes its events on to the
 * host. onAttach resolves the host as PersonalInfoCallbacks before any view exists, so the
 * onDismiss and onApplied lambdas can call listener directly.
 */
package com.pritatec.signup.ui.personal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import app.checkout.CheckoutSessionListener

class PromoCodeFragment : BaseBottomSheetDialogFragment<BaseViewModel2, CheckoutSessionListener>(
    false,
    true
) {

    override val analyticsScreenName: String? = "sign_up_promo_code_fragment"

    /**
     * Set in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var listener: PersonalInfoCallbacks

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment takes precedence over the activity. A host that does not implement
        // PersonalInfoCallbacks makes attach fail with ClassCastException.
        val parent: Any? = parentFragment ?: activity
        listener = parent as? PersonalInfoCallbacks
            ?: throw ClassCastException("$parent must implement ${PersonalInfoCallbacks::class}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PersonalInfoTheme {
                    // allowClickDelegate returns the results' isApplied flag unchanged.
                    PromoCodeScreen(
                        onDismiss = { listener.closePromoCodeFragment() },
                        allowClickDelegate = { results -> results.isApplied },
                        onApplied = { code -> listener.applyPromoCode(code) }
                    )
                }
            }
        }
    }

}
