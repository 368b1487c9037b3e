/*
 * Bottom sheet fragment that hosts PopupContent in Compose, passing itself so the content can read
 * uiState, which starts as InitialPopupState.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.checkout.CheckoutSessionListener
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import kotlinx.coroutines.flow.MutableStateFlow

internal class PopupDialogFragment() : BaseBottomSheetDialogFragment<BaseViewModel2, CheckoutSessionListener>(4, true, false) {
    val uiState = MutableStateFlow<PopupState>(InitialPopupState)

    override fun isSkipCollapsed() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Sets the fragment's isCancelable, so back presses and outside taps stop closing the
            // sheet each time its view is created.
            isCancelable = false
            setContent {
                PopupContent(this@PopupDialogFragment)
            }
        }
    }
}
