/*
 * Shows a bottom sheet that inflates one fixed layout and adds no behaviour of its own.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.checkout.CheckoutSessionListener
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2

class PlaceholderFragment : BaseBottomSheetDialogFragment<BaseViewModel2, CheckoutSessionListener>(
    true,
    true,
    true
) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the returned view is not added to container here.
        return inflater.inflate(2131558566, container, false)
    }
}
