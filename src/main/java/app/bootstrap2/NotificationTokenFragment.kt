package app.bootstrap2

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import support.util.SupportUtils

/**
 * Shown once the user agrees to notifications: asks for the notification permission where the system
 * needs one (Android 13+), queues the upload of the push token when it is granted, and closes.
 */
class NotificationTokenFragment : DialogFragment() {
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) SupportUtils.enqueueTokenUpload(requireContext(), null)
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        if (Build.VERSION.SDK_INT >= 33) {
            permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            SupportUtils.enqueueTokenUpload(requireContext(), null)
            dismissAllowingStateLoss()
        }
    }
}
