package com.pritatec.garsavex.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.garsavex.GarsavexRequestPermissionBinding
import app.garsavex.permissions.PermissionViewModel

/**
 * Slides in from the right; camera permission handling goes through the bound view model.
 */
class GarsavexRequestPermissionFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    val viewModel: PermissionViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return GarsavexRequestPermissionBinding.inflate(inflater).apply {
            fragment = this@GarsavexRequestPermissionFragment
            viewModel = this@GarsavexRequestPermissionFragment.viewModel
        }.root
    }

    override fun onStart() {
        super.onStart()
        // Events are handled only between onStart and onStop. Any event, whatever its content,
        // calls onCameraPermissionGranted, and nothing happens while no activity is attached.
        viewModel.state.events.subscribe { activity?.onCameraPermissionGranted() }.disposeOnStop()
    }
}
