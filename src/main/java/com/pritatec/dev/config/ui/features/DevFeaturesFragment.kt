/*
 * Shows a right-sliding dialog titled "Features" whose layout is bound to both the fragment and a
 * SettingsViewModel.
 */
package com.pritatec.dev.config.ui.features

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.devconfig.binding.DevFeaturesFragmentBinding
import app.settings.SettingsViewModel

class DevFeaturesFragment : BaseDialogFragment2(null, SlideDirection.RIGHT, 5) {


    /**
     * Scoped to this fragment and created lazily from vmProviderFactory on first read, which
     * happens in onCreateView.
     */
    private val viewModel: SettingsViewModel by viewModels { vmProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DevFeaturesFragmentBinding.inflate(inflater).apply {
            title = "Features"
            fragment = this@DevFeaturesFragment
            // Qualified because inside apply a bare viewModel would resolve to the binding's own
            // property.
            viewModel = this@DevFeaturesFragment.viewModel
        }.root
    }
}
