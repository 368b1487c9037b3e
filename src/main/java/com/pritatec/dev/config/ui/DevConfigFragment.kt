/*
 * Shows a bottom sheet titled "Configuration" whose recycler view lists entries through
 * DevConfigUserAdapter; onCreateView inflates the generated binding and hands it the fragment so
 * the layout can call back into it.
 */
package com.pritatec.dev.config.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBottomSheetDialogFragment
import base.DashboardCallbacks
import app.devconfig.binding.DevConfigFragmentBinding
import app.checkout.CheckoutSessionListener
import config.AppConfig
import app.devconfig.DevConfigUserAdapter
import javax.inject.Inject

internal class DevConfigFragment : BaseBottomSheetDialogFragment<DashboardCallbacks, CheckoutSessionListener>(4, true, true) {

    @Inject
    lateinit var viewModelFactory: AppConfig

    /**
     * Built on first access inside onCreateView and then kept, so a recreated view reuses the same
     * adapter instance.
     */
    private val adapter: DevConfigUserAdapter by lazy {
        DevConfigUserAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DevConfigFragmentBinding.inflate(inflater).apply {
            fragment = this@DevConfigFragment
            recyclerView.adapter = adapter
            title = "Configuration"
        }.root
    }
}
