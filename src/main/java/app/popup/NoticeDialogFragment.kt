/*
 * Right-sliding dialog fragment whose Compose content, NoticeContent, receives the fragment and
 * reads uiState. show puts a SuccessNotice in the state and schedules a dismiss; updateState sets
 * cancelability and can reset the state or close the dialog.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import com.pritatec.core.utils.ext.postDelayedSafely
import kotlinx.coroutines.flow.MutableStateFlow

internal class NoticeDialogFragment() : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {
    val uiState = MutableStateFlow<NoticeState>(InitialNoticeState)

    fun show(title: String, subtitle: String = "") {
        // Each call schedules its own dismiss, so a second notice shown within two seconds is
        // closed by the first call's timer.
        uiState.value = SuccessNotice(title, subtitle)
        // Close the notice automatically after two seconds
        postDelayedSafely(2000L) {
            dismiss()
        }
    }

    /** Sets whether back and outside taps close the notice, then clears the notice and closes it where asked. */
    fun updateState(cancelable: Boolean, clearNotice: Boolean, dismiss: Boolean) {
        isCancelable = cancelable
        if (clearNotice) uiState.value = InitialNoticeState
        if (dismiss) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // This sets the fragment's isCancelable, not the view's, so creating the view turns
            // cancelling off even after updateState(true, ...).
            isCancelable = false
            setContent {
               NoticeContent(this@NoticeDialogFragment)
            }
        }
    }
}
