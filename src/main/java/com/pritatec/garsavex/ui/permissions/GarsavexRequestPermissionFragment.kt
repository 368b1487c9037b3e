package com.pritatec.garsavex.ui.permissions

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.garsavex.GarsavexRequestPermissionBinding
import app.garsavex.permissions.GarsavexPermissionListener
import app.garsavex.permissions.PermissionViewModel
import com.karumi.dexter.Dexter

/**
 * Slides in from the right; camera permission handling goes through the bound view model.
 */
class GarsavexRequestPermissionFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    /** Built by the vmProviderFactory that the injector sets (the permission checker and the schedulers). */
    val viewModel: PermissionViewModel by viewModels(factoryProducer = { vmProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return GarsavexRequestPermissionBinding.inflate(inflater).apply {
            fragment = this@GarsavexRequestPermissionFragment
            viewModel = this@GarsavexRequestPermissionFragment.viewModel
        }.root
    }

    override fun onStart() {
        super.onStart()
        // Events are handled only between onStart and onStop: once both permissions are granted,
        // the verification screen opens.
        viewModel.state.events.subscribe { onCameraPermissionGranted() }.disposeOnStop()
    }

    /** Coming back from the permission dialog or the app's settings rechecks both permissions. */
    override fun onResume() {
        super.onResume()
        viewModel.checkPermissions()
    }

    /**
     * Asks for the camera, then (on the next tap) the microphone, whichever is still missing; a
     * permission the user has refused for good sends them to the app's settings.
     */
    fun requestPermissions() {
        val missing = if (!viewModel.state.cameraGranted.get()) Manifest.permission.CAMERA else Manifest.permission.RECORD_AUDIO
        Dexter.withContext(requireActivity()).withPermission(missing).withListener(GarsavexPermissionListener(this)).check()
    }

    private fun onCameraPermissionGranted() {
        findNavController().navigate(app.R.id.action_garsavex_request_permission_to_garsavex)
    }
}
